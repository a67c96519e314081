/*
 * A function object that looks up the AdjustTracker in Koin through the given ComponentCallbacks
 * on every call.
 */
package app.inject

import android.content.ComponentCallbacks
import app.analytics.AdjustTracker
import org.koin.android.ext.android.getKoin

class LazyResolverTwo(private val callbacks: ComponentCallbacks) : () -> AdjustTracker {
    override operator fun invoke(): AdjustTracker {
        return callbacks.getKoin().get(AdjustTracker::class, null, null)
    }
}
