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

    private fun openProfile(steps: AccountSteps): ProfileFragment {
        steps.logIn().binding.accountEditProfile.performClick()
        return steps.screen()
    }

    private fun addressCard(profile: ProfileFragment, position: Int): Pair<String, String> {
        val list = profile.binding.recyclerView
        shop.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView
        return card.findViewById<TextView>(R.id.fullName_textView)!!.text.toString() to
            card.findViewById<TextView>(R.id.fullAddress_textView)!!.text.toString()
    }

    @Test
    fun profileListsTheServersAddressesAndAddsOne() {
        val steps = AccountSteps(shop)
        var profile = openProfile(steps)
        shop.waitUntil { profile.viewModel.state.value.addressAdapter?.itemCount == 1 }
        assertEquals("Max Mustermann" to "Aachener Straße 12\n50674 Köln\nDE", addressCard(profile, 0))

        profile.binding.statusIcon.performClick()
        val form = steps.screen<EditAddressFragment>()
        with(form.binding) {
            firstNameEditText.setText("Erika")
            lastNameEditText.setText("Muster")
            streetEditText.setText("Hauptstrasse")
            houseNumberEditText.setText("5")
            postalCodeEditText.setText("10115")
            cityEditText.setText("Berlin")
            phoneEditText.setText("+49301234")
            editAddressCountryEditText.setText("Deutschland")
            editAddressButton.performClick()
        }

        profile = steps.screen()
        shop.waitUntil { profile.viewModel.state.value.addressAdapter?.itemCount == 2 }
        assertEquals("Erika Muster" to "Hauptstrasse 5\n10115 Berlin\nDE", addressCard(profile, 1))
    }

    @Test
    fun deletingTheAccountLogsOutAndRemovesItOnTheServer() {
        val steps = AccountSteps(shop)
        val profile = openProfile(steps)
        profile.binding.statusText.performClick()
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val dashboard = steps.screen<AccountDashboardFragment>()
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_guest_account) }
        val login = Request.Builder().url(shop.server.baseUrl + "/auth/login")
            .post("""{"email":"$DEMO_EMAIL","password":"$DEMO_PASSWORD"}""".toRequestBody("application/json".toMediaType())).build()
        assertEquals(401, OkHttpClient().newCall(login).execute().use { it.code })
    }
}
