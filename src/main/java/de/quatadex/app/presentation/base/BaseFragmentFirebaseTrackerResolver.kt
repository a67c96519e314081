/*
 * Supplies a FirebaseTracker lazily: each invocation asks the Koin container reachable from the
 * given component for one, with no qualifier or parameters.
 */
package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.analytics.FirebaseTracker

class BaseFragmentFirebaseTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> FirebaseTracker {

    override fun invoke(): FirebaseTracker {
        return callbacks.getKoin().get(FirebaseTracker::class, null, null)
    }

}
