/*
 * Runs one ANR check: gets the ActivityManager from the Facebook SDK application context and
 * passes it to AnrDetector.checkProcessErrors. Nothing runs while CrashGuard guards AnrDetector.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import app.crash2.CrashGuard

// Runs the ANR check with the system's activity manager.
object AnrCheckTask : Runnable {
    override fun run() {
        if (CrashGuard.isGuarded(AnrDetector::class.java)) return
        try {
            val am = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.checkProcessErrors(am)
        } catch (e: Exception) {
            // Exceptions are ignored
        } catch (t: Throwable) {
            // Only throwables that are not an Exception, such as Errors, get here, because
            // Exception is caught first; they are reported against AnrDetector.
            CrashGuard.reportCrash(t, AnrDetector::class.java)
        }
    }
}
