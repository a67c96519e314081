/*
 * Turns one tracker on or off by calling enable or disable on the tracker that matches the type.
 * It only changes state and sends no analytics event.
 */
package tracking2

import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import de.quatadex.app.domain.models.refactor.tracking.TrackerType

class TrackingToggler(
    private val trackerFirebase: FirebaseTracker,
    private val trackerAdjust: AdjustTracker,
    private val trackerExponea: ExponeaTracker,
    private val trackerFacebook: FacebookTracker,
) {

    /**
     * No check of the current state is made, so asking for the state a tracker already has still
     * calls enable or disable again.
     */
    fun setTrackingEnabled(enabled: Boolean, tracker: TrackerType) {
        when (tracker) {
            TrackerType.FIREBASE -> if (enabled) trackerFirebase.enable() else trackerFirebase.disable()
            TrackerType.ADJUST -> if (enabled) trackerAdjust.enable() else trackerAdjust.disable()
            TrackerType.EXPONEA -> if (enabled) trackerExponea.enable() else trackerExponea.disable()
            TrackerType.FACEBOOK -> if (enabled) trackerFacebook.enable() else trackerFacebook.disable()
        }
    }

}
