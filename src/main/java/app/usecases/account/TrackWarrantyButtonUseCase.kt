package app.usecases.account

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker

/** The trackers the warranty button reports to. */
class TrackWarrantyButtonUseCase(firebaseTracker: FirebaseTracker, adjustTracker: AdjustTracker) {
    val tracker = firebaseTracker
    val eventReporter = adjustTracker
}
