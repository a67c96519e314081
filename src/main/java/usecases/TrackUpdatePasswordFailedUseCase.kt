package usecases

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import tracking.ProductDetailTracker

/**
 * Tracks a failed password update for the customer; a successful one is not tracked.
 */
class TrackUpdatePasswordFailedUseCase(private val tracker: AnalyticsTracker) {
    fun track(customerDataHubId: String, isSuccessful: Boolean) {
        if (!isSuccessful) {
            ProductDetailTracker.trackEvent(
                AnalyticsEvent.UPDATE_PASSWORD_FAILED,
                mapOf("customerId" to customerDataHubId), null, null, tracker
            )
        }
    }
}
