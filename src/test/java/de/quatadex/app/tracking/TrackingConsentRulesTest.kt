/*
 * Checks the consent flow. TrackingActivity and the privacy screen write the flags tracking_active
 * and adjust_tracking_active to the default shared preferences, and the AdjustTracker from Koin
 * forwards an event to Adjust only while the Adjust flag is on. Each test acts on the screens,
 * runs the main looper, reads the flags, and then compares the Adjust event tokens recorded during
 * a given block with what it expects.
 */
package de.quatadex.app.tracking

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.CompoundButton
import app.analytics.AdjustTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import com.adjust.sdk.Adjust
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.privacy.PrivacyFragment
import de.quatadex.app.features.account.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.assertOnScreen

/** J29: the consent screens store each tracker's consent, and a tracker sends only while its consent is on. */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    companion object {
        /** App.onCreate starts Adjust with this token (Secrets), before any rule runs. */
        @JvmStatic
        @BeforeClass
        fun adjustToken() {
            // App.onCreate runs before any rule, so the keys must be set in @BeforeClass.
            testsupport.setSdkKeys()
        }
    }

    /** Taps [view] once the activity's laid-out window shows it. */
    private fun tap(view: android.view.View) {
        // Waits up to the rule's default 15 s for the view to pass assertOnScreen before clicking,
        // because the consent views may not be laid out at first.
        shop.waitUntil { runCatching { view.assertOnScreen() }.isSuccess }
        view.performClick()
    }

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * This takes the size of Adjust.trackedEvents before the block runs and drops that many
     * entries after it. Only the tokens recorded during the block remain; with 4 earlier events
     * and 1 new one, the result is that one token.
     */
    private fun adjustEventsAfter(block: () -> Unit): List<String> {
        val before = Adjust.trackedEvents.size
        block()
        return Adjust.trackedEvents.drop(before).map { it.eventToken }
    }

    @Test
    fun acceptAllTurnsEveryTrackerOn() {
        val activity = Robolectric.buildActivity(TrackingActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.tracking_accept_button))
        // Runs the work the click posted to the main looper, so the preference writes and finish()
        // have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.getBoolean("tracking_active", false))
        assertTrue(prefs.getBoolean("adjust_tracking_active", false))
        assertTrue(activity.isFinishing)
        val sent = adjustEventsAfter {
            GlobalContext.get().get<AdjustTracker>().setTracker(TrackingEvent.create(AnalyticsEvent.FAQ, null))
        }
        assertEquals(listOf(AnalyticsEvent.FAQ.adjustToken), sent)
    }

    @Test
    fun adjustSwitchedOffInCustomizeKeepsAdjustSilent() {
        val activity = Robolectric.buildActivity(TrackingActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.tracking_manage_settings_button))
        shadowOf(Looper.getMainLooper()).idle()
        val adjust = activity.findViewById<CompoundButton>(R.id.tracking_adjust_switch)
        // The customize screen opens with Adjust already on, so a single tap turns it off.
        assertTrue(adjust.isChecked)
        tap(adjust)
        tap(activity.findViewById(R.id.tracking_save_button))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(prefs.getBoolean("tracking_active", false))
        // The default here is true, so this passes only if false was actually written, not if the
        // key is missing.
        assertFalse(prefs.getBoolean("adjust_tracking_active", true))
        val sent = adjustEventsAfter {
            GlobalContext.get().get<AdjustTracker>().setTracker(TrackingEvent.create(AnalyticsEvent.FAQ, null))
        }
        // tracking_active is on but Adjust's own flag is off, so nothing may reach Adjust.
        assertEquals(emptyList<String>(), sent)
    }

    @Test
    fun privacySwitchReportsAdjustOnAfterEnablingAndOffBeforeDisabling() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openAccountTab().binding.accountSettingItem)
        steps.tap(steps.screen<SettingFragment>().binding.privacySecurityCardView)
        val privacy = steps.screen<PrivacyFragment>()
        // A fresh install starts with Adjust consent off on the privacy screen.
        assertFalse(steps.shown(privacy.binding.adjustSwitch).isChecked)

        val sent = adjustEventsAfter {
            steps.tap(privacy.binding.adjustSwitch)
            // Each tap's preference write is awaited before the next tap, so the two events are
            // recorded in order.
            shop.waitUntil { prefs.getBoolean("adjust_tracking_active", false) }
            steps.tap(privacy.binding.adjustSwitch)
            shop.waitUntil { !prefs.getBoolean("adjust_tracking_active", true) }
        }
        // Expects the ON token from the first tap and then the OFF token from the second; any
        // other order or count fails.
        assertEquals(listOf(AnalyticsEvent.ADJUST_TRACKING_ON.adjustToken, AnalyticsEvent.ADJUST_TRACKING_OFF.adjustToken), sent)
    }
}
