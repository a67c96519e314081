package usecase

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker

/** The trackers the FAQ button reports to. */
class TrackFAQButtonUseCase(firebaseTracker: FirebaseTracker, adjustTracker: AdjustTracker) {
    val tracker = firebaseTracker
    val eventReporter = adjustTracker
}
