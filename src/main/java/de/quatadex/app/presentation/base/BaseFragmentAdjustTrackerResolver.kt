package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import c6.e_2
import app.analytics.AdjustTracker

/**
 * Initializer for a lazy AdjustTracker. Every invoke() repeats the lookup.
 */
class BaseFragmentAdjustTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> AdjustTracker {

    override fun invoke(): AdjustTracker {
        return e_2.l(callbacks).a(AdjustTracker::class, null, null)
    }

}
