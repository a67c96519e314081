/*
 * Logs in or registers through AccountSteps with inputs the server refuses. Each test reads the
 * message of the last dialog and checks, through the CustomerRepository taken from Koin, that no
 * customer is logged in.
 */
package de.quatadex.app.features.account

import de.quatadex.app.R
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import de.quatadex.app.features.account.login.LoginToAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository

/** What the account screens do when the server refuses: wrong password, taken e-mail, company customer. */
@RunWith(RobolectricTestRunner::class)
class AccountErrorPathsTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * A getter, so the repository is looked up from Koin at each use and not when the test class
     * is built.
     */
    private val customers get() = KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java)

    @Test
    fun wrongPasswordShowsTheCredentialsMessage() {
        val steps = AccountSteps(shop)
        val login = steps.submitLogin(DEMO_EMAIL, "Falsch123!")
        assertEquals(login.getString(R.string.error_login_credentials), steps.dialogMessage())
        assertFalse(customers.isLoggedIn())
        // The identity check shows the same login fragment is still the screen, so no navigation
        // happened.
        assertTrue(steps.screen<LoginToAccountFragment>() === login)
    }

    @Test
    fun takenEmailIsNotRegisteredAgain() {
        val steps = AccountSteps(shop)
        val registration = steps.submitRegistration(DEMO_EMAIL, "Geheim123!")
        // A taken e-mail is expected to show the same credentials message as a wrong password.
        assertEquals(registration.getString(R.string.error_login_credentials), steps.dialogMessage())
        assertFalse(customers.isLoggedIn())
    }

    @Test
    fun companyCustomerIsLoggedOutWithTheMessage() {
        val steps = AccountSteps(shop)
        steps.submitLogin("erika.firma@example.com", DEMO_PASSWORD)
        // Only the start of the message is compared, against a fixed German text and not a
        // resource.
        assertTrue(steps.dialogMessage().startsWith("Geschäftskunden können sich noch nicht in der App anmelden."))
        val dashboard = steps.screen<AccountDashboardFragment>()
        // Waiting for the guest label on the dashboard shows that the logout has taken effect.
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
        assertFalse(customers.isLoggedIn())
    }
}
