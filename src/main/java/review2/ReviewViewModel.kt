package review2

import app.common.ui.SingleLiveEvent
import app.inject.BaseViewModel2
import repository.SessionTimer

/**
 * Holds the `SingleLiveEvent` that tells the app whether it may ask the user for a review.
 */
class ReviewViewModel(
    val inAppReviewRepository: SessionTimer,
) : BaseViewModel2() {
    /**
     * Receives true once the stored time lies over 90 days back.
     */
    val canRequestReview = SingleLiveEvent<Boolean>()
}
