/*
 * Logs TrackingEvents to Firebase Analytics under each entry's eventName and records screen views,
 * both gated by isReady(), which reads the onboarding-complete flag from UserPreferences.
 * Construction sets Firebase's collection switch to match that flag. enable() and disable() store
 * a preference and flip the switch directly.
 */
package app.analytics

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.UserPreferences
import java.math.BigDecimal

class FirebaseTracker(
    private val sharedPrefDataSource: UserPreferences
) : KoinComponent, AnalyticsTracker {

    private var enabled = true

    /** The choice a consent screen stages before applying it; the stored consent is isReady(). */
    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in order,
     * and reading a delegated property before its delegate is assigned throws.
     */
    val firebaseAnalytics: FirebaseAnalytics by inject()

    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(isReady())
    }

    override fun isReady() = sharedPrefDataSource.isOnboardingComplete()

    override fun setTracker(trackingEvent: TrackingEvent) {
        if (isReady()) {
            firebaseAnalytics.logEvent(trackingEvent.eventType.eventName, trackingEvent.params?.toBundle())
        }
    }

    fun enable() {
        sharedPrefDataSource.setDarkModeEnabled(true)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    fun disable() {
        sharedPrefDataSource.setDarkModeEnabled(false)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    /**
     * A plain entry point for callers, because the extension below is a member extension and needs
     * this class as a receiver.
     */
    fun toBundle(map: Map<String, Any>): Bundle = map.toBundle()

    /**
     * Without this name, the extension and toBundle(map) would compile to the same JVM signature.
     */
    @JvmName("mapToBundle")
    fun Map<String, Any>.toBundle(): Bundle {
        val bundle = Bundle()
        forEach {
            // Same conversion as FacebookTracker's, except no key is dropped, so a valueToSum
            // param reaches Firebase like any other.
            when (it.value) {
                is Int -> bundle.putInt(it.key, it.value as Int)
                is Double -> bundle.putDouble(it.key, it.value as Double)
                is String -> bundle.putString(it.key, (it.value as String).take(100))
                is Boolean -> bundle.putString(it.key, (it.value as Boolean).toString())
                is BigDecimal -> bundle.putDouble(it.key, (it.value as BigDecimal).toDouble())
                is List<*> -> {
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
        return bundle
    }

    fun trackScreen(screen: String, activity: Activity) {
        if (isReady()) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            }
            // Only the screen name is sent, as the standard SCREEN_NAME param of a SCREEN_VIEW
            // event.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }
}
