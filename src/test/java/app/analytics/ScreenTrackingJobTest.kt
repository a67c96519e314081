package app.analytics

import android.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.exponea.sdk.Exponea
import de.quatadex.app.MainActivity
import de.quatadex.app.tracking.TrackingActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalShopRule

/** J34: a screen view goes to the trackers the user consented to (here Adjust) and not to the others (here Exponea). */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackingJobTest {

    @get:Rule
    val shop = LocalShopRule()

    companion object {
        /** The SDK keys Secrets reads (the same as AppStartJobTest's: the SDK stand-ins keep their first config). */
        @BeforeClass
        @JvmStatic
        fun keys() {
            testsupport.setSdkKeys()
        }
    }

    @Test
    fun consentScreenViewReachesOnlyConsentedTrackers() {
        // A returning user who allowed Adjust only; the consent screen is due again (Facebook consent not asked yet).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("onboarding_shown", true).putBoolean("exponea_tracking_screen_shown", true)
            .putBoolean("tracking_active", false).putBoolean("adjust_tracking_active", true)
            .putBoolean("exponea_tracking_active", false).putBoolean("facebook_tracking_active", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The consent screen among what MainActivity started (it may also ask for the notification permission).
        val consent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == TrackingActivity::class.java.name }
        val adjustBefore = Adjust.trackedEvents.size
        val exponeaBefore = Exponea.trackedEvents.size
        Robolectric.buildActivity(TrackingActivity::class.java, consent).setup()
        shop.waitUntil { Adjust.trackedEvents.size > adjustBefore }

        val pages = Adjust.trackedEvents.drop(adjustBefore).filter { it.eventToken == AnalyticsEvent.PAGE.adjustToken }
        assertEquals(listOf("pageType_customerConsent"), pages.map { it.callbackParameters["pageType"] })
        assertEquals(emptyList<String?>(), Exponea.trackedEvents.drop(exponeaBefore).map { it.eventType })
    }
}
