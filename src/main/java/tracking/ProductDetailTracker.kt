package tracking

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent

/**
 * Builds a TrackingEvent and hands it to the given tracker, which sends it only while its consent
 * is on.
 */
object ProductDetailTracker {

    @JvmStatic
    fun track(
        event: AnalyticsEvent,
        params: Map<String, Any>?,
        revenue: String?,
        partnerParams: Map<String, Any>?,
        tracker: AnalyticsTracker
    ) {
        tracker.setTracker(TrackingEvent(event, params, revenue, partnerParams))
    }

    @JvmStatic
    fun trackEvent(
        event: AnalyticsEvent,
        params: Map<String, Any>?,
        revenue: String?,
        partnerParams: Map<String, Any>?,
        tracker: AnalyticsTracker
    ) = track(event, params, revenue, partnerParams, tracker)
}
