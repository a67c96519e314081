/*
 * Reads the ANR report files accepted by AnrLogFilter from the instrument report directory, loads
 * each one, drops invalid ones and orders the rest with AnrReportComparator. The first five go out
 * as one "anr_reports" batch, and AnrUploadCallback receives the whole sorted list.
 */
package anr

import app.crash.AnrLogFilter
import app.crash2.CrashGuard
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

// Loads the saved ANR reports, keeps the sendable ones, sorts them and uploads up to five.
object AnrReportUploader {
    val isSending = AtomicBoolean(false)

    fun sendReports() {
        if (CrashGuard.isGuarded(AnrReportUploader::class.java)) return
        try {
            // Nothing is read or sent while data processing is restricted.
            if (Utility.isDataProcessingRestricted) return
            val dir = InstrumentUtility.getInstrumentReportDir()
            // A missing directory gives an empty array, so an empty batch is still handed to
            // sendReports.
            val files = dir?.listFiles(AnrLogFilter.INSTANCE) ?: emptyArray()
            val sorted = files
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith(AnrReportComparator)
            val batch = JSONArray()
            for (i in sorted.indices) {
                // With seven valid reports, indices 0 to 4 go into the batch, while the callback
                // still gets all seven.
                if (i >= 5) break
                batch.put(sorted[i])
            }
            InstrumentUtility.sendReports("anr_reports", batch, AnrUploadCallback(sorted))
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, AnrReportUploader::class.java)
        }
    }
}
