/*
 * Three tests on the profile screen opened through AccountSteps. Two add an address through
 * EditAddressFragment and wait for the profile's address adapter to grow from 1 to 2, reading
 * cards with addressCard, which scrolls the list as a user would and returns the name and address
 * text. The company test then reopens the new card to see that its company name was kept. The
 * third confirms account deletion in the dialog, waits for the guest dashboard, then posts the
 * demo credentials to /auth/login directly and expects 401.
 */
package de.quatadex.app.features.account.profile

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import de.quatadex.app.features.account.editaddress.EditAddressFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J21: the profile lists the customer's addresses from the server, adds one through the address form, deletes the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /** Name and address on the card at [position], scrolled to as a user does. */
    private fun addressCard(steps: AccountSteps, profile: ProfileFragment, position: Int): Pair<String, String> {
        val list = steps.shown(profile.binding.recyclerView)
        // findViewHolderForAdapterPosition finds only bound rows, so the card is scrolled to and
        // its holder awaited before being read.
        list.scrollToPosition(position)
        shop.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val card = steps.shown(list.findViewHolderForAdapterPosition(position)!!.itemView)
        return card.findViewById<TextView>(R.id.fullName_textView)!!.text.toString() to
            card.findViewById<TextView>(R.id.fullAddress_textView)!!.text.toString()
    }

    @Test
    fun profileListsTheServersAddressesAndAddsOne() {
        val steps = AccountSteps(shop)
        var profile = steps.openProfile()
        shop.waitUntil { profile.viewModel.state.value.addressAdapter?.itemCount == 1 }
        // The address text holds street with number, postal code with city, and the country code
        // on separate lines.
        assertEquals("Max Mustermann" to "Aachener Straße 12\n50674 Köln\nDE", addressCard(steps, profile, 0))

        steps.tap(profile.binding.statusIcon)
        val form = steps.screen<EditAddressFragment>()
        with(form.binding) {
            listOf(firstNameEditText to "Erika", lastNameEditText to "Muster", streetEditText to "Hauptstrasse",
                houseNumberEditText to "5", postalCodeEditText to "10115", cityEditText to "Berlin", phoneEditText to "+49301234")
                .forEach { (field, text) -> steps.shown(field).setText(text) }
            steps.shown(editAddressCountryEditText).setText("Deutschland") // picked with the country picker in CountryPickerJobTest
            steps.tap(editAddressButton)
        }

        // The type argument of screen is taken from profile's declared type, and the fragment
        // shown after returning from the form replaces the old reference.
        profile = steps.screen()
        shop.waitUntil { profile.viewModel.state.value.addressAdapter?.itemCount == 2 }
        // The new address is at position 1, after the one the account started with; "Deutschland"
        // typed in the form comes back as DE.
        assertEquals("Erika Muster" to "Hauptstrasse 5\n10115 Berlin\nDE", addressCard(steps, profile, 1))
    }

    @Test
    fun aNewCompanyAddressKeepsItsCompanyName() {
        val steps = AccountSteps(shop)
        var profile = steps.openProfile()
        shop.waitUntil { profile.viewModel.state.value.addressAdapter?.itemCount == 1 }
        steps.tap(profile.binding.statusIcon)
        with(steps.screen<EditAddressFragment>().binding) {
            steps.tap(diverseRadioButton) // the company salutation: company name (emailEditText) and VAT number
            listOf(emailEditText to "Muster Autoteile GmbH", vatEditText to "DE123456789", firstNameEditText to "Erika",
                lastNameEditText to "Muster", streetEditText to "Hauptstrasse", houseNumberEditText to "5",
                postalCodeEditText to "10115", cityEditText to "Berlin", phoneEditText to "+49301234")
                .forEach { (field, text) -> steps.shown(field).setText(text) }
            steps.shown(editAddressCountryEditText).setText("Deutschland")
            steps.tap(editAddressButton)
        }

        profile = steps.screen()
        shop.waitUntil { profile.viewModel.state.value.addressAdapter?.itemCount == 2 }
        // Called for its scroll and wait, so the row at position 1 is bound before its edit icon
        // is tapped.
        addressCard(steps, profile, 1)
        steps.tap(profile.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.edit_account_img))
        val edit = steps.screen<EditAddressFragment>()
        // The edit form fills its fields after opening, so the company name is awaited rather than
        // read at once.
        shop.waitUntil { edit.binding.emailEditText.text.toString() == "Muster Autoteile GmbH" }
        steps.shown(edit.binding.emailEditText)
    }

    @Test
    fun deletingTheAccountLogsOutAndRemovesItOnTheServer() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openProfile().binding.statusText)
        // The confirmation is the latest dialog Robolectric has seen; waiting until it shows makes
        // its buttons available.
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        steps.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

        val dashboard = steps.screen<AccountDashboardFragment>()
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
        val login = Request.Builder().url(shop.server.baseUrl + "/auth/login")
            .post("""{"email":"$DEMO_EMAIL","password":"$DEMO_PASSWORD"}""".toRequestBody("application/json".toMediaType())).build()
        // The login goes through a fresh OkHttpClient outside the app, so the 401 for the demo
        // credentials shows the account is gone on the server, not only logged out in the app.
        assertEquals(401, OkHttpClient().newCall(login).execute().use { it.code })
    }
}
