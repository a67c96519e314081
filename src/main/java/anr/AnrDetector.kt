package anr

import android.app.ActivityManager
import android.os.Looper
import app.crash2.CrashGuard
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrDetector {
    val uid: Int = android.os.Process.myUid()
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastReportedStack = ""

    val checkTask: AnrCheckTask = AnrCheckTask

    // Checks the processes in error state and reports an ANR of this app once per distinct main thread stack
    fun checkProcessErrors(am: ActivityManager) {
        if (CrashGuard.isGuarded(AnrDetector::class.java)) return
        try {
            // getProcessesInErrorState returns null when no process is in an error state, and then
            // nothing is checked.
            val processes = am.getProcessesInErrorState() ?: return
            for (proc in processes) {
                if (proc.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) continue
                // Only NOT_RESPONDING entries with this app's uid go on.
                if (proc.uid != uid) continue

                // The stack is read from the main thread at check time, not taken from the error
                // entry.
                val mainLooperThread = Looper.getMainLooper().thread
                val stack = mainLooperThread.stackTrace
                val jsonArray = JSONArray().apply {
                    for (frame in stack) put(frame.toString())
                }
                val stackStr = JSONArrayInstrumentation.toString(jsonArray)

                // A stack equal to the last one sent is never reported again. A new one is
                // reported only while the main thread runs SDK code (InstrumentUtility.isSDKRelatedThread).
                if (stackStr != lastReportedStack && InstrumentUtility.isSDKRelatedThread(mainLooperThread)) {
                    lastReportedStack = stackStr
                    InstrumentData.Builder.build(proc.shortMsg, stackStr).save()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, AnrDetector::class.java)
        }
    }
}
