/*
 * Holds four AnalyticsTracker instances. trackEvent wraps a non-null AnalyticsEvent in a
 * TrackingEvent and passes it to trackerFirebase.setTracker; a null event does nothing.
 */
package app.usecase

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent

class AnalyticsTrackers(
        private val trackerFirebase: AnalyticsTracker,
        private val trackerAdjust: AnalyticsTracker,
        private val trackerFacebook: AnalyticsTracker,
        private val trackerExponea: AnalyticsTracker
) {

    companion object {
        /**
         * Lets callers without an instance reference delegate to a given one.
         */
        fun trackEvent(trackers: AnalyticsTrackers, event: AnalyticsEvent?) = trackers.trackEvent(event)
    }

    fun trackEvent(event: AnalyticsEvent?) {
        event?.let {
            val mixpanelEvent = TrackingEvent(it)

            trackerFirebase.setTracker(mixpanelEvent)
        }
    }

}
