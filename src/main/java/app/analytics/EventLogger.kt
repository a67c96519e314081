package app.analytics

import analytics.AnalyticsTracker
import tracking.ProductDetailTracker

/**
 * Sends an analytics event to the given tracker (the garage lists log their selection steps here).
 */
object EventLogger {
    @JvmStatic
    fun logEvent(
        event: AnalyticsEvent,
        params: Map<String, Any>?,
        revenue: String?,
        partnerParams: Map<String, Any>?,
        tracker: AnalyticsTracker
    ) = ProductDetailTracker.track(event, params, revenue, partnerParams, tracker)
}
