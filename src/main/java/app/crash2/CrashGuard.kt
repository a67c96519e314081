package app.crash2

import androidx.navigation.fragment.b_2
import app.FeatureConfig
import app.crash.CrashReport
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    /**
     * Backed by a WeakHashMap, so being guarded never keeps an object from being garbage
     * collected.
     */
    @JvmField
    val guardedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportCrash(throwable: Throwable, obj: Any) {
        if (!enabled) {
            return
        }
        // Marked even when FeatureConfig is off; only the reporting depends on it.
        guardedObjects.add(obj)
        if (FeatureConfig.isEnabled()) {
            b_2.c(throwable)
            CrashReport(throwable, CrashReport.Type.CrashShield).record()
        }
    }

    @JvmStatic
    fun isGuarded(obj: Any): Boolean {
        return guardedObjects.contains(obj)
    }
}
