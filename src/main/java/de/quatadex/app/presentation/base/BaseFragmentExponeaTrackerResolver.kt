package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import c6.e_2
import app.analytics.ExponeaTracker

/**
 * Initializer for a lazy ExponeaTracker. Every invoke() repeats the lookup.
 */
class BaseFragmentExponeaTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> ExponeaTracker {

    override fun invoke(): ExponeaTracker {
        return e_2.l(callbacks).a(ExponeaTracker::class, null, null)
    }

}
