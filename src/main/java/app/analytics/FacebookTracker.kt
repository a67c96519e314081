/*
 * Logs TrackingEvents to Facebook's AppEventsLogger under each entry's facebookName, gated by
 * isReady(), which reads the guest flag from UserPreferences. setTracker first pulls a numeric
 * valueToSum out of the params. It then logs either a plain event or one carrying that value, with
 * the remaining params converted by the toBundle extension. enable() and disable() store the
 * preference and then call the injected AppInitializer.
 */
package app.analytics

import analytics.AnalyticsTracker
import android.os.Bundle
import app.init.AppInitializer
import com.facebook.appevents.AppEventsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.UserPreferences
import java.math.BigDecimal

class FacebookTracker(
    private val sharedPrefDataSource: UserPreferences,
    private val initializeFacebookSdkUseCase: AppInitializer
) : KoinComponent, AnalyticsTracker {

    private var enabled = true

    /** The choice a consent screen stages before applying it; the stored consent is isReady(). */
    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isReady(): Boolean = sharedPrefDataSource.isGuest()

    override fun setTracker(trackingEvent: TrackingEvent) {
        if (isReady()) {
            // Resolved lazily from Koin, so the logger is only looked up when an event is actually
            // sent.
            val eventLogger: AppEventsLogger by inject()
            var valueToSum: Double? = null
            trackingEvent.params?.run {
                try {
                    valueToSum = filter { p -> p.key == "valueToSum" }.values.firstOrNull().toString().toDoubleOrNull()
                } catch (e: Exception) {
                    valueToSum = null
                }
            }

            with(eventLogger) {
                when (valueToSum) {
                    null -> {
                        logEvent(trackingEvent.eventType.facebookName, trackingEvent.params?.toBundle())
                    }
                    else -> {
                        // the value is logged separately from the bundle parameters
                        logEvent(trackingEvent.eventType.facebookName, valueToSum!!, trackingEvent.params?.toBundle())
                    }
                }
            }
        }
    }

    fun enable() {
        sharedPrefDataSource.setFacebookTrackingEnabled(true)
        initializeFacebookSdkUseCase.initialize()
    }

    fun disable() {
        sharedPrefDataSource.setFacebookTrackingEnabled(false)
        initializeFacebookSdkUseCase.initialize()
    }

    /**
     * Drops valueToSum, nested maps included. Long, Float and other unlisted types are skipped
     * silently, Strings are cut to 100 characters and Booleans become "true" or "false".
     */
    fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()
        forEach {
            when (it.key) {
                "valueToSum" -> Unit
                else -> {
                    when (it.value) {
                        is Int -> bundle.putInt(it.key, it.value as Int)
                        is Double -> bundle.putDouble(it.key, it.value as Double)
                        is String -> bundle.putString(it.key, (it.value as String).take(100))
                        is Boolean -> bundle.putString(it.key, (it.value as Boolean).toString())
                        is BigDecimal -> bundle.putDouble(it.key, (it.value as BigDecimal).toDouble())
                        is List<*> -> {
                            // Each list element must be a map; anything else, null included,
                            // throws at the cast, is printed and left out, so the array can be
                            // shorter than the list.
                            val array: MutableList<Bundle?> = mutableListOf()
                            (it.value as List<*>).map { arrayElement ->
                                try {
                                    @Suppress("UNCHECKED_CAST")
                                    array.add((arrayElement as Map<String, Any>).toBundle())
                                } catch (ste: Exception) {
                                    ste.printStackTrace()
                                }
                            }
                            bundle.putParcelableArray(it.key, array.toTypedArray())
                        }
                    }
                }
            }
        }
        return bundle
    }
}
