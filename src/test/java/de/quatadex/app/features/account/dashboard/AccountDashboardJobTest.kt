package de.quatadex.app.features.account.dashboard

import android.view.View
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: the account tab's dashboard for a guest and, after login, for the customer. */
@RunWith(RobolectricTestRunner::class)
class AccountDashboardJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun guestAndCustomerSeeTheirEntries() {
        val steps = AccountSteps(shop)
        val guest = steps.openAccountTab()
        shop.waitUntil { guest.binding.businessTextView.text.toString() == guest.getString(R.string.account_guest_account) }
        with(guest.binding) {
            assertEquals(View.VISIBLE, accountLoginButton.visibility)
            assertEquals(View.VISIBLE, accountRegisterButton.visibility)
            assertEquals(View.GONE, accountLogout.visibility)
            assertEquals(View.GONE, accountEditProfile.visibility)
            assertEquals(false, accountMyOrdersViewItem.isEnabled)
        }

        val customer = steps.logIn()
        with(customer.binding) {
            assertEquals(View.GONE, accountLoginButton.visibility)
            assertEquals(View.GONE, accountRegisterButton.visibility)
            assertEquals(View.VISIBLE, accountLogout.visibility)
            assertEquals(View.VISIBLE, accountEditProfile.visibility)
            assertEquals(View.VISIBLE, accountBusinessItem.visibility)
            assertEquals(true, accountMyOrdersViewItem.isEnabled)
        }
    }
}
