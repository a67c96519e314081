package de.quatadex.app.presentation.base

import android.content.ComponentCallbacks
import c6.e_2
import app.analytics.FirebaseTracker

/**
 * Initializer for a lazy FirebaseTracker. Every invoke() repeats the lookup.
 */
class BaseFragmentFirebaseTrackerResolver(private val callbacks: ComponentCallbacks) :
    () -> FirebaseTracker {

    override fun invoke(): FirebaseTracker {
        return e_2.l(callbacks).a(FirebaseTracker::class, null, null)
    }

}
