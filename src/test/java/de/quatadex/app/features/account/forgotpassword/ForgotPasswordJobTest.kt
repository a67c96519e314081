package de.quatadex.app.features.account.forgotpassword

import android.webkit.WebView
import androidx.fragment.app.Fragment
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.login.LoginToAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J19: "forgot password" on the login screen opens the shop's reset page in the app's WebView. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun forgotPasswordOpensTheResetPage() {
        val steps = AccountSteps(shop)
        steps.tap(steps.openAccountTab().binding.accountLoginButton)
        val login = steps.screen<LoginToAccountFragment>()
        steps.tap(login.binding.accountForgetPasswordButton)

        // The screen class is internal to the app module: it is found as the tab's next screen.
        var page: Fragment = login
        shop.waitUntil { steps.screen<Fragment>().also { page = it } !== login }
        assertEquals("ForgotPasswordFragment", page.javaClass.simpleName)
        val webView = page.requireView().findViewById<WebView>(R.id.forgetPassword_webview)
        // Robolectric's WebView keeps no frame (setFrame goes to its stand-in provider), so its room is its measured size:
        // the full width, below the toolbar
        shop.waitUntil { webView.isShown && webView.measuredWidth == page.requireView().width }
        assertTrue(webView.measuredHeight > page.requireView().height / 2)
        shop.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("https://www.shop.example/account/forgot-password", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
