/*
 * Forwards TrackingEvents to the Exponea SDK under each entry's exponeaName, but only while
 * isReady() holds, which reads the cart-synced flag from UserPreferences. enable() and disable()
 * only write a preference.
 */
package app.analytics

import analytics.AnalyticsTracker
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import org.koin.core.component.KoinComponent
import repository.UserPreferences
import java.util.HashMap

class ExponeaTracker(
    private val sharedPrefDataSource: UserPreferences
) : KoinComponent, AnalyticsTracker {

    private var enabled = true

    /** The choice a consent screen stages before applying it; the stored consent is isReady(). */
    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isReady() = sharedPrefDataSource.isCartSynced()

    override fun setTracker(trackingEvent: TrackingEvent) {
        if (isReady()) {
            // A fresh map is built per call and params are copied into it, so a null params still
            // sends the event, with no properties.
            val properties = PropertiesList(HashMap())
            trackingEvent.params?.let { properties.properties.putAll(it) }
            Exponea.trackEvent(properties = properties, eventType = trackingEvent.eventType.exponeaName)
        }
    }

    fun enable() = sharedPrefDataSource.setAnalyticsEnabled(true)

    fun disable() = sharedPrefDataSource.setAnalyticsEnabled(false)
}
