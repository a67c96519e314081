package eventtracking

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent

/** Tracks one event with its parameters, revenue and partner parameters on the given tracker. */
fun trackEvent(
    event: AnalyticsEvent,
    params: Map<String, Any>?,
    revenue: String?,
    partnerParams: Map<String, Any>?,
    tracker: AnalyticsTracker
) = tracker.setTracker(TrackingEvent(event, params, revenue, partnerParams))
