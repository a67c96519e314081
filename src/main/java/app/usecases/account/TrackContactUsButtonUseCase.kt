package app.usecases.account

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker

/** The trackers the contact-us button reports to. */
class TrackContactUsButtonUseCase(firebaseTracker: FirebaseTracker, adjustTracker: AdjustTracker) {
    val tracker = firebaseTracker
    val eventReporter = adjustTracker
}
