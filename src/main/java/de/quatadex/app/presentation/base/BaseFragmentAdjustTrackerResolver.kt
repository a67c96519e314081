/*
 * Supplies an AdjustTracker lazily: each invocation asks the Koin container reachable from the
 * given component for one, with no qualifier or parameters.
 */
package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.analytics.AdjustTracker

class BaseFragmentAdjustTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> AdjustTracker {

    override fun invoke(): AdjustTracker {
        return callbacks.getKoin().get(AdjustTracker::class, null, null)
    }

}
