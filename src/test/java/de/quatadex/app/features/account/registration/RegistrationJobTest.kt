package de.quatadex.app.features.account.registration

import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import de.quatadex.app.features.account.login.LoginToAccountFragment
import de.quatadex.app.features.cart.cart.CartFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository
import testsupport.tap

/** J18: a guest registers a new customer from the account tab and lands on the logged-in dashboard, or from the cart tab and is back on the logged-in cart page. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun registeringCreatesAndLogsInTheCustomer() {
        val steps = AccountSteps(shop)
        steps.submitRegistration("neu.kunde@example.com", "Geheim123!")

        val dashboard = steps.screen<AccountDashboardFragment>()
        // A new customer has no name yet
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_name_empty) }
        val customers = KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java)
        assertEquals("neu.kunde@example.com", customers.getCurrentCustomer()?.email)
    }

    @Test
    fun registeringFromTheCartTabShowsTheLoggedInCartPage() {
        val steps = AccountSteps(shop)
        steps.activity.binding.bottomNav.selectedItemId = R.id.cart
        // the guest's empty cart page: "Anmelden", then the login page's "Jetzt registrieren"
        val empty = steps.screen<CartFragment>(R.id.container_cart).binding.emptyCartBinding
        shop.waitUntil { empty.mboundView4.isShown }
        empty.mboundView4.tap()
        steps.screen<LoginToAccountFragment>(R.id.container_cart).binding.redirectToRegistrationButton.tap()
        val registration = steps.screen<RegistrationFragment>(R.id.container_cart)
        steps.shown(registration.binding.accountEmailEdittext).setText("warenkorb.kunde@example.com")
        steps.shown(registration.binding.passwordEditText).setText("Geheim123!")
        steps.tap(registration.binding.accountRegisterButton)

        // back on the cart page, logged in: "Jetzt einkaufen" without "Anmelden"
        val cart = steps.screen<CartFragment>(R.id.container_cart).binding.emptyCartBinding
        shop.waitUntil { cart.mboundView2.isShown && !cart.mboundView4.isShown }
    }
}
