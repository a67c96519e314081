/*
 * Sends TrackingEvents and page views to the Adjust SDK, but only while isReady() holds, which
 * here reads the logged-in state from UserPreferences. setTracker builds an AdjustEvent from the
 * entry's adjustToken and adds the event's params as callback parameters, an optional euro revenue
 * and any partner parameters. All page-view methods send the single PAGE event.
 */
package app.analytics

import analytics.AnalyticsTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import org.koin.core.component.KoinComponent
import repository.UserPreferences

class AdjustTracker(
    private val sharedPrefDataSource: UserPreferences
) : KoinComponent, AnalyticsTracker {

    private var enabled = true

    /** The choice a consent screen stages before applying it; the stored consent is isReady(). */
    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isReady() = sharedPrefDataSource.isLoggedIn()

    override fun setTracker(trackingEvent: TrackingEvent) {
        if (isReady()) {
            val event = AdjustEvent(trackingEvent.eventType.adjustToken)
            // Every value is sent through toString(), so an Int 3 arrives as "3".
            trackingEvent.params?.map { param -> event.addCallbackParameter(param.key, param.value.toString()) }
            when (trackingEvent.revenue) {
                null -> {
                }
                else -> event.setRevenue(trackingEvent.revenue!!.toDouble(), "EUR")
            }
            trackingEvent.partnerParams?.map { param -> event.addPartnerParameter(param.key, param.value.toString()) }
            Adjust.trackEvent(event)
        }
    }

    // The screens report their page view under several names; all are trackPageView.
    fun trackPage(screen: String) = trackPageView(screen)

    fun trackPageType(screen: String) = trackPageView(screen)

    fun trackScreen(screen: String) = trackPageView(screen)

    fun trackScreenName(screen: String) = trackPageView(screen)

    fun trackPageView(screen: String) {
        if (isReady()) {
            // The screen name travels only as the pageType callback parameter.
            val event = AdjustEvent(AnalyticsEvent.PAGE.adjustToken)
            event.addCallbackParameter("pageType", screen)
            Adjust.trackEvent(event)
        }
    }

    fun enable() = sharedPrefDataSource.setTrackingAllowed(true)

    fun disable() = sharedPrefDataSource.setTrackingAllowed(false)
}
