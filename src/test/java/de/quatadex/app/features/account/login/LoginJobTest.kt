package de.quatadex.app.features.account.login

import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository

/** J17: log in from the account tab (the token is stored and sent for the customer), then log out. */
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

        dashboard.binding.accountLogout.performClick()
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
        assertFalse(customers.isLoggedIn())
        shop.waitUntil { customers.getCurrentCustomer() == null }
    }
}
