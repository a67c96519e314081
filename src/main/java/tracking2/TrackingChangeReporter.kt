/*
 * Sends an analytics event when the user switches a tracker on or off by hand. The event depends
 * on the tracker and the new state and carries changeMethod "manual". Which trackers send it
 * depends on the type.
 */
package tracking2

import app.analytics.AdjustTracker
import app.analytics.AnalyticsEvent
import app.analytics.FirebaseTracker
import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import tracking.ProductDetailTracker

class TrackingChangeReporter(
    private val trackerAdjust: AdjustTracker,
    private val trackerFirebase: FirebaseTracker,
) {

    fun reportTrackingChange(enabled: Boolean, tracker: TrackerType) {
        when (tracker) {
            // Example: turning FIREBASE on sends TRACKING_ON twice, once through trackerAdjust and
            // once through trackerFirebase.
            TrackerType.FIREBASE -> {
                val event = if (enabled) AnalyticsEvent.TRACKING_ON else AnalyticsEvent.TRACKING_OFF
                ProductDetailTracker.track(event, mapOf("changeMethod" to "manual"), null, null, trackerAdjust)
                ProductDetailTracker.track(event, mapOf("changeMethod" to "manual"), null, null, trackerFirebase)
            }
            // Same pattern as Firebase: disabling ADJUST sends ADJUST_TRACKING_OFF through both
            // trackers.
            TrackerType.ADJUST -> {
                val event = if (enabled) AnalyticsEvent.ADJUST_TRACKING_ON else AnalyticsEvent.ADJUST_TRACKING_OFF
                ProductDetailTracker.track(event, mapOf("changeMethod" to "manual"), null, null, trackerAdjust)
                ProductDetailTracker.track(event, mapOf("changeMethod" to "manual"), null, null, trackerFirebase)
            }
            // Exponea changes are sent through Firebase only.
            TrackerType.EXPONEA -> {
                val event = if (enabled) AnalyticsEvent.EXPONEA_TRACKING_ON else AnalyticsEvent.EXPONEA_TRACKING_OFF
                ProductDetailTracker.track(event, mapOf("changeMethod" to "manual"), null, null, trackerFirebase)
            }
            TrackerType.FACEBOOK -> {
                // No event is reported for Facebook
            }
        }
    }

}
