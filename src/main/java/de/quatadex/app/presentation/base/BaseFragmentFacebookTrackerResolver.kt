package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import c6.e_2
import app.analytics.FacebookTracker

/**
 * Initializer for a lazy FacebookTracker. Every invoke() repeats the lookup.
 */
class BaseFragmentFacebookTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> FacebookTracker {

    override fun invoke(): FacebookTracker {
        return e_2.l(callbacks).a(FacebookTracker::class, null, null)
    }

}
