package de.quatadex.app.features.account.setting

import android.app.NotificationManager
import android.content.Intent
import android.preference.PreferenceManager
import com.exponea.sdk.Exponea
import de.quatadex.app.features.account.setting.notifications.NotificationSettingsFragment
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalShopRule

/**
 * J29: account tab -> settings -> feedback opens a mail to the feedback address, tagged with a 13-character identifier;
 * the notification switch shows the system state, tracks the consent and opens the system setting.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    @get:Rule
    val shop = LocalShopRule()

    companion object {
        /** Exponea's keys (the same as AppStartJobTest's: the SDK stand-ins keep their first config). */
        @BeforeClass
        @JvmStatic
        fun keys() {
            testsupport.setSdkKeys()
        }
    }

    @Test
    fun feedbackOpensMailWithIdentifier() {
        val steps = AccountSteps(shop)
        steps.openAccountTab().binding.accountSettingItem.performClick()
        val settings = steps.screen<SettingFragment>()

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        settings.binding.feedbackButton.performClick()
        var mail: Intent? = null
        shop.waitUntil { mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; mail != null }
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertArrayEquals(arrayOf(settings.getString(R.string.feedback_email)), mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val subject = mail!!.getStringExtra(Intent.EXTRA_SUBJECT)!!
        assertTrue(subject, Regex("App-Feedback \\(.{13}\\)").matches(subject))
    }

    @Test
    fun notificationSwitchTracksConsentAndOpensTheSystemSetting() {
        val application = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("exponea_tracking_active", true).commit()
        val steps = AccountSteps(shop)
        steps.openAccountTab().binding.accountSettingItem.performClick()
        val settings = steps.screen<SettingFragment>()
        // The user turned the app's notifications off in the system since the app reported its consent at start.
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val exponeaBefore = Exponea.trackedEvents.size
        settings.binding.notificationsCardView.performClick()
        val notifications = steps.screen<NotificationSettingsFragment>()

        assertFalse(notifications.binding.switchView.isChecked)
        shop.waitUntil { Exponea.trackedEvents.size > exponeaBefore }
        val consent = Exponea.trackedEvents.drop(exponeaBefore).single()
        assertEquals("consent_update", consent.eventType)
        assertEquals("reject", consent.properties["action"])

        shadowOf(application).clearNextStartedActivities()
        notifications.binding.switchView.performClick()
        val system = shadowOf(application).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.action)
        assertEquals(application.packageName, system.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }
}
