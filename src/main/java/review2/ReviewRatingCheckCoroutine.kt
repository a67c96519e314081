package review2

import kotlinx.coroutines.delay

/**
 * Checks if a rating request should be displayed: once enough time has passed since the
 * stored timestamp, waits 1.5 seconds and signals that a review may be requested.
 */
internal suspend fun ReviewViewModel.checkIfRatingRequestShouldBeDisplayed() {
    val lastCheck = inAppReviewRepository.getElapsedMillis()
    val now = System.currentTimeMillis()

    // 90 days in milliseconds, computed as Long
    if (now - lastCheck > 90L * 24 * 60 * 60 * 1000) {
        // Short pause before the request is signalled
        delay(1500L)

        // When the period has not passed, the value is left untouched and never set to false.
        canRequestReview.value = true
    }
}
