package de.quatadex.app.features.account.services

import android.content.Intent
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalShopRule

/** J28: account tab -> services; FAQ opens its page in the browser, imprint loads in the service web view. */
@RunWith(RobolectricTestRunner::class)
class ServiceJobTest {

    @get:Rule
    val shop = LocalShopRule()

    @Test
    fun servicesOpenTheirPages() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openAccountTab().binding.accountServicesItem)
        val services = steps.screen<ServiceFragment>()

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        steps.tap(services.binding.faqButton)
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(services.getString(R.string.faq_buttonUrl), browser.dataString)

        steps.tap(services.binding.imprintButton)
        val page = steps.screen<ServiceWebviewFragment>()
        assertEquals(page.getString(R.string.imprint), steps.shown(page.binding.titleText).text.toString())
        // (Robolectric's WebView has no engine and measures 0x0, so only the page it loads is checked)
        assertEquals(page.getString(R.string.imprint_buttonUrl), shadowOf(page.binding.serviceWebView).lastLoadedUrl)
    }
}
