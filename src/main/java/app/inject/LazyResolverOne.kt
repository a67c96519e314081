/*
 * A function object that looks up the FirebaseTracker in Koin through the given ComponentCallbacks
 * each time it is invoked.
 */
package app.inject

import android.content.ComponentCallbacks
import app.analytics.FirebaseTracker
import org.koin.android.ext.android.getKoin

class LazyResolverOne(private val callbacks: ComponentCallbacks) : () -> FirebaseTracker {
    override operator fun invoke(): FirebaseTracker {
        return callbacks.getKoin().get(FirebaseTracker::class, null, null)
    }
}
