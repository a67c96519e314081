/*
 * Tells whether a given tracker is enabled by asking that tracker's isReady, with one branch for
 * each TrackerType.
 */
package tracking2

import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import de.quatadex.app.domain.models.refactor.tracking.TrackerType

class TrackingStateReader(
    private val trackerFirebase: FirebaseTracker,
    private val trackerAdjust: AdjustTracker,
    private val trackerExponea: ExponeaTracker,
    private val trackerFacebook: FacebookTracker,
) {

    /**
     * State is read from the tracker on every call, and nothing is cached here.
     */
    fun isTrackingEnabled(tracker: TrackerType): Boolean =
        when (tracker) {
            TrackerType.FIREBASE -> trackerFirebase.isReady()
            TrackerType.ADJUST -> trackerAdjust.isReady()
            TrackerType.EXPONEA -> trackerExponea.isReady()
            TrackerType.FACEBOOK -> trackerFacebook.isReady()
        }

}
