/*
 * Two Robolectric tests on login, each started by AccountSteps.logIn. The first compares the
 * CustomerRepository taken from Koin with the dashboard across login, logout and a second login
 * reached through the registration form's link. The second puts two units of an article in the
 * customer's cart, logs out and in again, and reads the cart tab's UI state. The repositories are
 * fetched from Koin after logIn, and the test reads both their state and the bound views.
 */
package de.quatadex.app.features.account.login

import app.cart3.B2CCartItemUiModel
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import de.quatadex.app.features.account.registration.RegistrationFragment
import de.quatadex.app.features.cart.cart.CartFragment
import de.quatadex.app.domain.models.ShoppingCartState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CartRepository
import repository.CustomerRepository
import testsupport.assertOnScreen

/** J17: log in from the account tab (the token is stored and sent for the customer), log out, log in again by the registration form's login link. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun loginShowsTheCustomerAndLogoutTheGuest() {
        val steps = AccountSteps(shop)
        val dashboard = steps.logIn()
        val customers = KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java)
        assertTrue(customers.isLoggedIn())
        assertEquals("max.mustermann@example.com", customers.getCurrentCustomer()?.email)

        steps.tap(dashboard.binding.accountLogout)
        // The label returning to the guest text is the visible sign of logout; the current
        // customer is then polled rather than asserted, since it is waited for separately from the
        // login flag.
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
        assertFalse(customers.isLoggedIn())
        shop.waitUntil { customers.getCurrentCustomer() == null }

        // the registration form's login link: logged in, the customer is back on the dashboard (not on the form)
        steps.tap(steps.openAccountTab().binding.accountRegisterButton)
        // Reaching login through the registration form checks that, once logged in, the app
        // returns to the dashboard and not to the form it came from.
        steps.tap(steps.screen<RegistrationFragment>().binding.redirectToLoginButton)
        val login = steps.screen<LoginToAccountFragment>()
        steps.shown(login.binding.accountEmailEdittext).setText("max.mustermann@example.com")
        steps.shown(login.binding.confirmInput).setText("Passwort1!")
        steps.tap(login.binding.accountLoginButton)
        val again = steps.screen<AccountDashboardFragment>()
        // Logged in, the dashboard label shows the account's full name instead of the guest text.
        shop.waitUntil { again.binding.businessTextView.text.toString() == "Max Mustermann" }
    }

    @Test
    fun aReturningCustomerFindsTheCartFilledBeforeLoggingOut() {
        val steps = AccountSteps(shop)
        val dashboard = steps.logIn()
        val koin = KoinJavaComponent.getKoin()
        val cartRepository = koin.get<CartRepository>()
        // The quantity 2 placed here is what resurfaces below as the amount "2" of the single B2C
        // cart entry.
        shop.putInCart("4-1004714-7", 2)

        // logged out, the guest has no cart; logged in again, the cart tab lists the customer's entry
        steps.tap(dashboard.binding.accountLogout)
        // Both conditions are awaited together: logout counts as done only when the customer is
        // gone and the cart repository reports NotExistent, so the next login starts with no local
        // cart.
        shop.waitUntil { !koin.get<CustomerRepository>().isLoggedIn() && cartRepository.getCartState() == ShoppingCartState.NotExistent }
        steps.logIn()
        // Selecting the cart item makes the tab's fragment live in container_cart, where screen
        // looks it up by that id.
        steps.activity.binding.bottomNav.selectedItemId = R.id.cart
        val cart = steps.screen<CartFragment>(R.id.container_cart)
        shop.waitUntil {
            // Waits for exactly one B2C entry with amount "2" and for a bound view holder at
            // adapter position 1, which the next line needs non-null.
            cart.viewModel.uiState.value.listOfCartItem.filterIsInstance<B2CCartItemUiModel>().singleOrNull()?.productUiModel?.amount == "2" &&
                cart.binding.recyclerView.findViewHolderForAdapterPosition(1) != null
        }
        cart.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.assertOnScreen()
    }
}
