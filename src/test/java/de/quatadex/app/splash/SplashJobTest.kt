/*
 * Starts SplashActivity against the local shop server and checks where it goes next. A shared
 * helper waits until the splash has started its next activity and finished itself. The tests check
 * that Koin's stores hold the server's settings and a token, that a newer server version leads to
 * the update dialog on the main screen and its store link, and that a forced version swaps in
 * ForcedUpdateActivity. The forced case restarts the rule's server on the same port with an edited
 * catalogue before the splash starts.
 */
package de.quatadex.app.splash

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.update.ForcedUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.AppSettingsStore
import repository.TokenRepository
import shopserver.ShopServer
import testsupport.assertOnScreen
import java.io.File

/** J2: the launcher loads the start data from the server and opens the main screen, or the forced update. */
@RunWith(RobolectricTestRunner::class)
class SplashJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * The progress bar must be on screen before the start data arrives. The next activity is only
     * peeked at, so each caller can still take it with nextStartedActivity.
     */
    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val progress = splash.findViewById<View>(R.id.splash_progressbar)
        shop.waitUntil { progress.isLaidOut }
        progress.assertOnScreen()
        // This waits up to 15 s, not the default, because the splash loads settings and a token
        // before it leaves.
        shop.waitUntil(15000) { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test
    fun splashLoadsSettingsAndTokenThenOpensMainActivity() {
        val started = shadowOf(startSplash()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val koin = GlobalContext.get()
        // The value 3.4.0 comes from the local server's catalogue, so it proves the settings were
        // fetched and stored.
        assertEquals("3.4.0", koin.get<AppSettingsStore>().getSettings().clientSettings?.android?.version)
        assertNotNull(koin.get<TokenRepository>().getAccessToken())
        assertNull(ShadowToast.getLatestToast()) // no step failed (a failure is shown as a toast, then the main screen opens)
    }

    @Test
    fun newerVersionIsOfferedOnTheMainScreenWithTheStoreLink() {
        // the server's version 3.4.0 is newer than the app's 2.20.2 (forced only up to 2.0.0); not offered yet
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("key_update_dialog_last_shown").apply()
        // MainActivity is built from the intent the splash sent, so it gets the same extras a real
        // start would pass.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(startSplash()).nextStartedActivity).setup().get()
        shop.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Bitte aktualisiere die App, um weiter einkaufen zu können.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // (the first start also opened the welcome screen)
        var store: Intent? = null
        // nextStartedActivity takes each started intent off the queue. Intents that are not
        // ACTION_VIEW, such as the welcome screen, are skipped, and an intent already found is
        // kept.
        shop.waitUntil { store = shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } ?: store; store != null }
        assertEquals("https://play.google.com/store/apps/details?id=de.quatadex.app", store!!.dataString)
        // shown now: not offered again before 3 days have passed
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getLong("key_update_dialog_last_shown", -1) > 0)
    }

    @Test
    fun appAtOrBelowForcedUntilOpensForcedUpdate() {
        // the server now forces every version up to 3.0.0 (the app is 2.20.2)
        val catalogue = File.createTempFile("catalogue", ".json").apply { deleteOnExit() }
        // The regex replaces whatever quoted value forcedUntil has in the stub catalogue, so the
        // test works whatever that value is.
        catalogue.writeText(File("stubs/shopserver/catalogue.json").readText()
            .replace(Regex("\"forcedUntil\": \"[^\"]*\""), "\"forcedUntil\": \"3.0.0\""))
        // The replacement is assigned back to shop.server, so the rule's after() stops this server
        // and not the one already stopped.
        shop.server.stop()
        shop.server = ShopServer(catalogue.path).start(8765)

        val started = shadowOf(startSplash()).nextStartedActivity
        assertEquals(ForcedUpdateActivity::class.java.name, started.component?.className)
        // The forced-update screen gets its store URL through this parcelable extra, not from its
        // own settings lookup.
        val request = started.getParcelableExtra<ForcedUpdateActivity.Request>("INTENT_PARAM_REQUEST")!!
        assertEquals("https://play.google.com/store/apps/details?id=de.quatadex.app", request.updateUrl)
    }
}
