/*
 * Checks the dashboard's environment switcher in MainActivity: the test waits for the dashboard in
 * the shop tab and taps its switcher button. It then reads the chooser sheet's rows and checks
 * their names and which row carries the selection mark. After it taps Staging, it reads the base
 * URL from Koin's CurrentEnvironmentProvider and makes a call through the app's OkHttpClient to
 * see where requests now go.
 */
package de.quatadex.app.presentation.ui.environments

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.environment.CurrentEnvironmentProvider
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.assertOnScreen
import testsupport.tap
import java.net.UnknownHostException

/** J30: the dashboard's environment switcher lists the environments of environments.json; a tap switches the base URL. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentChooserJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun chooserListsEnvironmentsAndSwitchesTheBaseUrl() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shopTab = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        // The tab's start fragment is created after setup returns, so its view is awaited before
        // it is cast to DashboardFragment.
        shop.waitUntil { shopTab.childFragmentManager.primaryNavigationFragment?.view != null }
        val dashboard = shopTab.childFragmentManager.primaryNavigationFragment as DashboardFragment

        // debug builds show this button (this production build hides it); its tap opens the chooser sheet
        dashboard.requireView().findViewById<View>(R.id.dashboard_btn_environment_switcher).performClick()
        // These helpers look the chooser up again on every call, so they return null or an empty
        // list once the sheet is dismissed instead of holding a stale view.
        fun chooser() = dashboard.childFragmentManager.fragments.filterIsInstance<EnvironmentChooserFragment>().firstOrNull()
        fun rows() = chooser()?.view?.findViewById<RecyclerView>(R.id.rvEnvironments)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }.orEmpty()
        // single fails if no row or more than one row shows the name, so a duplicated environment
        // name also breaks the test.
        fun row(name: String) = rows().single { it.findViewById<TextView>(R.id.tv_environment_name).text == name }
        // assertOnScreen throws until the rows are laid out, so runCatching turns that throw into
        // another wait round.
        shop.waitUntil { rows().size == 3 && runCatching { rows().forEach { it.findViewById<TextView>(R.id.tv_environment_name).assertOnScreen() } }.isSuccess }
        assertEquals(listOf("Production", "Staging", "Local shop server"),
            rows().map { it.findViewById<TextView>(R.id.tv_environment_name).text.toString() })
        // The local environment starts out selected, so only its row shows the mark.
        row("Local shop server").findViewById<View>(R.id.iv_selected).assertOnScreen()
        assertEquals(View.GONE, row("Staging").findViewById<View>(R.id.iv_selected).visibility)

        row("Staging").tap()
        // The sheet closes itself after a pick, and the new environment is read only after that.
        shop.waitUntil { chooser() == null }
        val koin = GlobalContext.get()
        assertEquals("https://api.staging.shop.example", koin.get<CurrentEnvironmentProvider>().getCurrentEnvironment().baseURL)
        // the app's calls now go to the staging host (not reachable from the test)
        val call = koin.get<OkHttpClient>().newCall(Request.Builder().url("http://127.0.0.1:8765/settings").build())
        // The request names the local port, but the assertion expects the lookup to fail for the
        // staging host, so the client must send the call to the selected environment.
        val error = runCatching { call.execute() }.exceptionOrNull()
        assertTrue("$error", error is UnknownHostException && "api.staging.shop.example" in error.message.orEmpty())
    }
}
