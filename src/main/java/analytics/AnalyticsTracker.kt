/*
 * Contract for a tracker that is handed a TrackingEvent and reports whether it is ready.
 */
package analytics

import app.analytics.TrackingEvent

interface AnalyticsTracker {
    fun setTracker(tracker: TrackingEvent)
    fun isReady(): Boolean
}
