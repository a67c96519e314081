package eventreporting

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent

/** Reports one event with its parameters, revenue and partner parameters to the given event reporter. */
fun reportEvent(
    event: AnalyticsEvent,
    params: Map<String, Any>?,
    revenue: String?,
    partnerParams: Map<String, Any>?,
    eventReporter: AnalyticsTracker
) = eventReporter.setTracker(TrackingEvent(event, params, revenue, partnerParams))
