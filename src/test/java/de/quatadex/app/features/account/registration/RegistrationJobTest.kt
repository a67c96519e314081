package de.quatadex.app.features.account.registration

import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository

/** J18: a guest registers a new customer from the account tab and lands on the logged-in dashboard. */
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
}
