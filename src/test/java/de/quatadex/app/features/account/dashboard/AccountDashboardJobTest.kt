/*
 * Drives the account tab through AccountSteps in a Robolectric window, first as a guest and then
 * after logIn, checking which dashboard entries are visible and which are gone. The guest pass
 * first waits for the guest-account label, and the customer pass works on the fragment that logIn
 * returns.
 */
package de.quatadex.app.features.account.dashboard

import android.view.View
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: the account tab's dashboard for a guest and, after login, for the customer, as the window shows it. */
@RunWith(RobolectricTestRunner::class)
class AccountDashboardJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun guestAndCustomerSeeTheirEntries() {
        val steps = AccountSteps(shop)
        val guest = steps.openAccountTab()
        // The label switching to the guest text is what the test waits for, so the visibility
        // checks below read the guest layout rather than whatever was bound first.
        shop.waitUntil { guest.binding.businessTextView.text.toString() == guest.getString(R.string.account_guest_account) }
        with(guest.binding) {
            listOf(signUpTextView, accountLoginButton, accountRegisterButton, accountSettingItem, accountServicesItem)
                .forEach { steps.shown(it) }
            assertEquals(View.GONE, accountLogout.visibility)
            assertEquals(View.GONE, accountEditProfile.visibility)
            // For guests My orders is shown but disabled; shown() returns the view itself, so
            // isEnabled is read in the same expression.
            assertEquals(false, steps.shown(accountMyOrdersViewItem).isEnabled)
        }

        val customer = steps.logIn()
        with(customer.binding) {
            listOf(businessTextView, accountMyOrdersViewItem, accountBusinessItem, accountSettingItem, accountServicesItem,
                accountEditProfile, accountLogout).forEach { steps.shown(it) }
            assertEquals(View.GONE, accountLoginButton.visibility)
            assertEquals(View.GONE, accountRegisterButton.visibility)
            assertEquals(true, accountMyOrdersViewItem.isEnabled)
        }
    }
}
