/*
 * Tests the app's token handling by putting tokens fetched straight from the server into the app's
 * storage and then triggering one authenticated save on the personal data form. replaceSession
 * logs in over a separate OkHttp client, can shorten the issued token's lifetime or alter the
 * pair, and saves it through UserPreferences. saveFirstName opens the form before calling it, so
 * the save tap uses the planted tokens. Each test waits on CustomerRepository and compares the
 * token AuthService now holds with the planted one.
 */
package de.quatadex.app.features.account.login

import android.view.View
import app.auth.AuthService
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.quatadex.app.R
import de.quatadex.app.domain.models.AuthToken
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.account.registration.RegistrationFragment
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository
import repository.UserPreferences

/** J17's session rules: refresh before expiry, refresh and retry after a 401, forced logout when the refresh fails (the shop tab's banner leads to login and on to registration). */
@RunWith(RobolectricTestRunner::class)
class SessionTokenRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * Getters, not stored values: each access asks Koin again, so the test always reads the
     * instance the app currently uses.
     */
    private val auth get() = KoinJavaComponent.get<AuthService>(AuthService::class.java)
    private val customers get() = KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java)

    /** A token pair for the demo customer straight from the server, put in the app's place for the session. */
    private fun replaceSession(tokenLifetimeSeconds: Long = 900, edit: (AuthToken) -> AuthToken = { it }): AuthToken {
        // Only the token issued by the next login gets this lifetime; it is reset to 900 seconds
        // right after, so later logins and refreshes get normal tokens.
        shop.server.accessTokenSeconds = tokenLifetimeSeconds
        val body = """{"email":"$DEMO_EMAIL","password":"$DEMO_PASSWORD"}""".toRequestBody("application/json".toMediaType())
        val reply = OkHttpClient().newCall(Request.Builder().url(shop.server.baseUrl + "/auth/login").post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
        shop.server.accessTokenSeconds = 900
        // edit runs before saving, so an altered pair is what the app stores; the identity default
        // stores the server's pair unchanged.
        return edit(AuthToken(reply.getString("token"), reply.getString("refresh")))
            .also { KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).saveAuthToken(it) }
    }

    /** Saves a new first name on the personal data form (one authenticated request, then the reload). */
    private fun saveFirstName(steps: AccountSteps, session: () -> AuthToken): AuthToken {
        // The session is replaced only after the form is open, so the save tap is what goes out on
        // the planted tokens.
        val form = steps.openPersonalData()
        val stored = session()
        steps.shown(form.binding.firstNameEditText).setText("Moritz")
        steps.shown(form.binding.phoneNumberEditText).setText("+4922199999") // the seeded one has spaces, which the form refuses
        steps.tap(form.binding.saveButton)
        return stored
    }

    @Test
    fun tokenAboutToExpireIsRefreshedBeforeTheRequest() {
        val steps = AccountSteps(shop)
        // A 60-second token: the test expects the app to refresh it before sending the save, so
        // the stored token differs afterwards and isExpired(90_000) is false for the replacement.
        val old = saveFirstName(steps) { replaceSession(tokenLifetimeSeconds = 60) }
        shop.waitUntil { customers.getCurrentCustomer()?.firstName == "Moritz" }
        assertNotEquals(old.token, auth.getAuthToken()?.token)
        assertFalse(auth.isExpired(90_000))
    }

    @Test
    fun refusedTokenIsRefreshedAndTheRequestSentAgain() {
        val steps = AccountSteps(shop)
        // Everything after the last dot is replaced by "forged", keeping the token's shape while
        // the server refuses it; the refresh token stays valid, so the app can refresh and resend.
        val forged = saveFirstName(steps) { replaceSession { it.copy(token = it.token.substringBeforeLast('.') + ".forged") } }
        shop.waitUntil { customers.getCurrentCustomer()?.firstName == "Moritz" }
        assertNotEquals(forged.token, auth.getAuthToken()?.token)
        assertTrue(customers.isLoggedIn())
    }

    @Test
    fun failedRefreshLogsOutWithTheBanner() {
        val steps = AccountSteps(shop)
        // Here the refresh token is "unknown" as well, so the refresh cannot succeed and the app
        // has to log the customer out.
        saveFirstName(steps) { replaceSession { AuthToken(it.token.substringBeforeLast('.') + ".forged", "unknown") } }
        shop.waitUntil { !customers.isLoggedIn() }

        // Selecting the catalog item shows the shop tab's NavHostFragment in container_dashboard,
        // whose primary navigation fragment is polled for the banner.
        steps.activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.catalog
        val home = steps.activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        shop.waitUntil {
            (home.childFragmentManager.primaryNavigationFragment as? DashboardFragment)?.binding?.forcedLogOutBanner?.visibility == View.VISIBLE
        }

        // the banner's login button, and the login page's links within the shop tab: forgotten password, registration
        steps.tap(steps.screen<DashboardFragment>(R.id.container_dashboard).binding.forcedLogOutBanner.binding.forceLogOutBtnRegister)
        steps.tap(steps.screen<LoginToAccountFragment>(R.id.container_dashboard).binding.accountForgetPasswordButton)
        shop.waitUntil { home.navController.currentDestination?.id == R.id.fragment_forgot_password }
        // Back returns to the login screen inside the shop tab, which the next line looks up
        // again.
        steps.activity.onBackPressedDispatcher.onBackPressed()
        steps.tap(steps.screen<LoginToAccountFragment>(R.id.container_dashboard).binding.redirectToRegistrationButton)
        with(steps.screen<RegistrationFragment>(R.id.container_dashboard).binding) {
            steps.shown(accountEmailEdittext).setText("wieder.da@example.com")
            steps.shown(passwordEditText).setText("Geheim123!")
            steps.tap(accountRegisterButton)
        }
        // Registering from this tab ends on the shop tab's dashboard, logged in as the new
        // customer.
        steps.screen<DashboardFragment>(R.id.container_dashboard)
        assertTrue(customers.isLoggedIn())
    }
}
