/*
 * Marks objects whose code threw while reporting is switched on, and may also pass the throwable
 * to the Facebook SDK. reportCrash fills the shared set that isGuarded reads, so an object counts
 * as guarded only after a report made while enabled.
 */
package app.crash2

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    /**
     * Weakly keyed, so an entry disappears once nothing else holds its object. Checks compare
     * objects with equals and hashCode.
     */
    @JvmField
    val guardedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * While false, reportCrash returns at once and guards nothing.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportCrash(throwable: Throwable, obj: Any) {
        if (!enabled) {
            return
        }
        guardedObjects.add(obj)
        // The object is guarded even when automatic event logging is off; only the SDK analysis
        // and the saved crash-shield record depend on this flag.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isGuarded(obj: Any): Boolean {
        return guardedObjects.contains(obj)
    }
}
