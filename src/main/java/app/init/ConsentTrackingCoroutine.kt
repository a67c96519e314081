/*
 * Sends a notifications-consent analytics event when the user's choice differs from the stored
 * state, then stores the new choice. The use case supplies the settings repository, the tracker
 * and the email lookup. Tracking happens before storing, so if tracking throws, the setting stays
 * unchanged.
 */
package app.init

import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent

class ConsentTrackingCoroutine constructor(
    private val useCase: TrackConsentOfNotificationsUseCase,
    private val accepted: Boolean
) {

    suspend operator fun invoke() {
        val currentState = useCase.settingsRepository.hasSettings()
        // Nothing is sent or stored when the choice is unchanged or the tracker is not ready.
        if (currentState == this.accepted || !useCase.tracker.isReady()) return;

        val attributes: MutableMap<String, String> = mutableMapOf(
            Pair("action", if(this.accepted) "accept" else "reject"),
            Pair("category", "Mobile-Push"),
            Pair("os_name", "Android")
        )
        val e = useCase.fetchEmail()
        // A null or empty email leaves the key out, so the event has only three attributes.
        if(!e.isNullOrEmpty())
            attributes["email"] = e
        val trackingEvent = TrackingEvent(
            eventType = AnalyticsEvent.NOTIFICATIONS_CONSENT,
            params = attributes
        )
        useCase.tracker.setTracker(trackingEvent)
        useCase.settingsRepository.setNotificationsEnabled(this.accepted)
    }

}
