/*
 * Follows the first start of MainActivity: it starts OnboardingActivity for a result. The intro
 * button finishes that screen and writes "onboarding_shown" to the default shared preferences. The
 * result handed back to MainActivity then makes it start TrackingActivity. A second MainActivity
 * built afterwards starts nothing.
 */
package de.quatadex.app.onboarding

import android.app.Activity
import android.preference.PreferenceManager
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.tracking.TrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalShopRule
import testsupport.assertOnScreen
import testsupport.tap

/** J31: the first start shows the welcome screen; leaving it opens the tracking consent, which is then not due again. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    @get:Rule
    val shop = LocalShopRule()

    @Test
    fun firstStartShowsWelcomeThenConsent() {
        // notifications allowed: MainActivity asks for no permission, so the welcome screen is the only thing it starts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Taken as a for-result start, so the same intent can be handed back as the result below.
        val welcomeIntent = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(OnboardingActivity::class.java.name, welcomeIntent.intent.component!!.className)

        val welcome = Robolectric.buildActivity(OnboardingActivity::class.java, welcomeIntent.intent).setup().get()
        val button = welcome.findViewById<android.view.View>(R.id.onboarding_intro_button)
        // The intro button is only tapped once it is laid out.
        shop.waitUntil { button.isLaidOut }
        welcome.findViewById<android.view.View>(R.id.onboarding_intro_icon_logo).assertOnScreen()
        welcome.findViewById<android.view.View>(R.id.onboarding_intro_icon_stickers).assertOnScreen()
        button.tap()
        shop.waitUntil { PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("onboarding_shown") }
        // Leaving the welcome screen finishes it.
        assertTrue(welcome.isFinishing)

        // Even a cancelled result leads on to the tracking consent.
        shadowOf(main.get()).receiveResult(welcomeIntent.intent, Activity.RESULT_CANCELED, null)
        assertEquals(TrackingActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)

        while (shadowOf(main.get()).nextStartedActivity != null) Unit // the started list is shared by all activities
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Neither the welcome screen nor the consent is started again.
        assertEquals(null, shadowOf(again.get()).nextStartedActivity)
    }
}
