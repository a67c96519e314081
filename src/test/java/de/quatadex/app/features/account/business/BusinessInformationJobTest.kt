package de.quatadex.app.features.account.business

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.profile.ProfileFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J27: the company information and the business account information show the customer service's phone and e-mail, to copy, dial and mail. */
@RunWith(RobolectricTestRunner::class)
class BusinessInformationJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun contactCanBeCopiedDialledAndMailed() {
        val steps = AccountSteps(shop)
        steps.logIn().binding.accountBusinessItem.performClick()
        val screen = steps.screen<BusinessAccountInformationFragment>()
        val service = screen.viewModel.getCustomerServiceDataUseCase.getCustomerServiceData(true)
        assertTrue(service.phoneCall.isNotEmpty() && service.email.contains("@"))
        val contact = screen.binding.contactItem
        assertEquals(service.phoneDisplay, contact.phoneLabel.text.toString())
        assertEquals(service.email, contact.emailLabel.text.toString())

        val clipboard = steps.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        contact.numberCopyIcon.performClick()
        assertEquals(service.phoneCall, clipboard.primaryClip!!.getItemAt(0).text.toString())
        contact.emailCopyIcon.performClick()
        assertEquals(service.email, clipboard.primaryClip!!.getItemAt(0).text.toString())

        contact.numberCallIcon.performClick()
        val dial = shadowOf(steps.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // the settings' link is the bare number: the dial adds "tel:" once
        assertEquals("tel:+4922112345699", dial.data.toString())
        contact.emailSendIcon.performClick()
        val mail = shadowOf(steps.activity).nextStartedActivity.let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else it }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(service.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun companyInformationOfACustomerWithoutCompanyShowsItsContact() {
        val steps = AccountSteps(shop)
        steps.logIn().binding.accountEditProfile.performClick()
        steps.screen<ProfileFragment>().binding.secondCardView.performClick()
        val screen = steps.screen<CompanyInformationFragment>()
        val empty = screen.getString(de.quatadex.app.R.string.company_info_empty)
        shop.waitUntil { screen.binding.companyInfoName.text.toString() == empty }
        assertEquals(empty, screen.binding.companyInfoVatNumber.text.toString())
        val service = screen.viewModel.customerServiceDataUseCase.getCustomerServiceData()
        assertEquals(service.phoneDisplay, screen.binding.contactItem.phoneLabel.text.toString())
        screen.binding.contactItem.emailCopyIcon.performClick()
        val clipboard = steps.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(service.email, clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.binding.contactItem.numberCallIcon.performClick()
        assertEquals("tel:${service.phoneCall}", shadowOf(steps.activity).nextStartedActivity.data.toString())
    }
}
