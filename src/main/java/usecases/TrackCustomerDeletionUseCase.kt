/*
 * Reports an account deletion attempt as a success or failure event through the given tracker,
 * with no parameters, revenue or partner parameters.
 */
package usecases

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import tracking.ProductDetailTracker

class TrackCustomerDeletionUseCase(private val tracker: AnalyticsTracker) {
    operator fun invoke(isSuccessful: Boolean) {
        ProductDetailTracker.trackEvent(
            if (isSuccessful) AnalyticsEvent.ACCOUNT_DELETED_SUCCESSFUL else AnalyticsEvent.ACCOUNT_DELETED_UNSUCCESSFUL,
            null, null, null, tracker
        )
    }
}
