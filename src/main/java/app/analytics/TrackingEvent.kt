/*
 * Carries one AnalyticsEvent with optional params, a revenue string and Adjust partner params to
 * the trackers.
 */
package app.analytics

class TrackingEvent(
    val eventType: AnalyticsEvent,
    var params: Map<String, Any>? = null,
    var revenue: String? = null,
    val partnerParams: Map<String, Any>? = null
) {

    companion object {
        fun create(eventType: AnalyticsEvent, params: Map<String, Any>?): TrackingEvent =
            TrackingEvent(eventType, params, null, null)
    }
}
