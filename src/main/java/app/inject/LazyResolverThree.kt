/*
 * A function object that looks up the FacebookTracker in Koin through the given ComponentCallbacks
 * each time it is invoked.
 */
package app.inject

import android.content.ComponentCallbacks
import app.analytics.FacebookTracker
import org.koin.android.ext.android.getKoin

class LazyResolverThree(private val callbacks: ComponentCallbacks) : () -> FacebookTracker {
    override operator fun invoke(): FacebookTracker {
        return callbacks.getKoin().get(FacebookTracker::class, null, null)
    }
}
