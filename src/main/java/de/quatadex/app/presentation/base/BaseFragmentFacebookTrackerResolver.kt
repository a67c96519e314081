/*
 * Supplies a FacebookTracker lazily: each invocation asks the Koin container reachable from the
 * given component for one, with no qualifier or parameters.
 */
package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.analytics.FacebookTracker

class BaseFragmentFacebookTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> FacebookTracker {

    override fun invoke(): FacebookTracker {
        return callbacks.getKoin().get(FacebookTracker::class, null, null)
    }

}
