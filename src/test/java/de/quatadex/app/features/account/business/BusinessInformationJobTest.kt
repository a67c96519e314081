package de.quatadex.app.features.account.business

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import de.quatadex.app.features.account.AccountSteps
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J27: the business account information shows the customer service's phone and e-mail, to copy, dial and mail. (The company
 * information, with the same contact block, opens from the profile of a company customer only, and the app logs those out.)
 */
@RunWith(RobolectricTestRunner::class)
class BusinessInformationJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun contactCanBeCopiedDialledAndMailed() {
        val steps = AccountSteps(shop)
        steps.tap(steps.logIn().binding.accountBusinessItem)
        val screen = steps.screen<BusinessAccountInformationFragment>()
        val service = screen.viewModel.getCustomerServiceDataUseCase.getCustomerServiceData(true)
        assertTrue(service.phoneCall.isNotEmpty() && service.email.contains("@"))
        val contact = screen.binding.contactItem
        assertEquals(service.phoneDisplay, steps.shown(contact.phoneLabel).text.toString())
        assertEquals(service.email, steps.shown(contact.emailLabel).text.toString())

        val clipboard = steps.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        steps.tap(contact.numberCopyIcon)
        assertEquals(service.phoneCall, clipboard.primaryClip!!.getItemAt(0).text.toString())
        steps.tap(contact.emailCopyIcon)
        assertEquals(service.email, clipboard.primaryClip!!.getItemAt(0).text.toString())

        steps.tap(contact.numberCallIcon)
        val dial = shadowOf(steps.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // the settings' link is the bare number: the dial adds "tel:" once
        assertEquals("tel:+4922112345699", dial.data.toString())
        steps.tap(contact.emailSendIcon)
        val mail = shadowOf(steps.activity).nextStartedActivity.let { if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else it }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(service.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
