package app.usecases.account

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import tracking.ProductDetailTracker

/**
 * Tracks a successful login with the customer's id and type (B2B or B2C).
 */
class ShippingService(private val tracker: AnalyticsTracker) {
    fun trackLogin(customerId: String, userType: String) {
        ProductDetailTracker.trackEvent(
            AnalyticsEvent.ACCOUNT_LOGIN_SUCCESSFUL,
            mapOf("customerId" to customerId, "userType" to userType),
            null,
            null,
            tracker
        )
    }
}
