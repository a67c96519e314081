package anr

import app.crash.AnrFileUtil
import app.crash.AnrLogFilter
import app.crash.AnrReport
import app.crash2.CrashGuard
import app.support2.SdkState
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

// Loads the saved ANR reports, keeps the sendable ones, sorts them and uploads up to five.
object AnrReportUploader {
    val isSending = AtomicBoolean(false)

    fun sendReports() {
        if (CrashGuard.isGuarded(AnrReportUploader::class.java)) return
        try {
            if (SdkState.isDisabled()) return
            val dir = AnrFileUtil.directory()
            // A missing directory or a failed listing gives an empty array, so an empty batch is
            // still uploaded.
            val files = dir?.listFiles(AnrLogFilter) ?: emptyArray()
            val sorted = files
                .map { AnrReport.load(it) }
                .filter { it.isSendable() }
                .sortedWith(AnrReportComparator)
            val batch = JSONArray()
            for (i in sorted.indices) {
                // At most five reports go into the batch, but the full sorted list goes to the
                // callback.
                if (i >= 5) break
                batch.put(sorted[i])
            }
            AnrFileUtil.upload("anr_reports", batch, AnrUploadCallback(sorted))
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, AnrReportUploader::class.java)
        }
    }
}
