/*
 * Supplies an ExponeaTracker lazily: each invocation asks the Koin container reachable from the
 * given component for one, with no qualifier or parameters.
 */
package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.analytics.ExponeaTracker

class BaseFragmentExponeaTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> ExponeaTracker {

    override fun invoke(): ExponeaTracker {
        return callbacks.getKoin().get(ExponeaTracker::class, null, null)
    }

}
