package de.quatadex.app.features.cart.checkout

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.cart3.B2CCartItemUiModel
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.cart.cart.CartFragment
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.ShopOrders
import de.quatadex.app.features.account.dashboard.AccountDashboardFragment
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CartRepository
import review2.ReviewViewModel
import testsupport.assertOnScreen
import testsupport.tap

/**
 * J14: the checkout sheet's button opens the web checkout with the cart; the page's order form (sent here as its web
 * view sends it) places the order at the server, for a guest or a customer, and its success page ends the checkout,
 * discards the cart and asks MainActivity for the review prompt when the last one lies over 90 days back.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    private val address = mapOf("firstName" to "Lena", "lastName" to "Gast", "street1" to "Ringstr. 5", "zipCode" to "50667", "city" to "Koeln")

    @Test
    fun guestOrdersToTheEnteredAddressAndTheCartIsDiscarded() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (number, cartId) = checkout(activity, address)
        // at the server the cart is now that order
        OkHttpClient().newCall(Request.Builder().url("${shop.server.baseUrl}/carts/$cartId").build()).execute().use {
            assertEquals(410, it.code)
            assertTrue(it.body!!.string().contains(number))
        }
    }

    @Test
    fun customerRegisteredInTheAppOrdersIntoTheAccount() {
        val steps = AccountSteps(shop)
        steps.submitRegistration("neu.kunde@example.com", "Geheim123!")
        val dashboard = steps.screen<AccountDashboardFragment>()
        shop.waitUntil { dashboard.binding.businessTextView.text.toString() == dashboard.getString(R.string.account_name_empty) }

        // a new customer has no address yet: the order goes to the one entered on the page
        val (number) = checkout(steps.activity, address + mapOf("email" to "neu.kunde@example.com", "password" to "Geheim123!"))
        val order = ShopOrders(shop, "neu.kunde@example.com", "Geheim123!").header(number)
        assertEquals("neu.kunde@example.com", order.getJSONObject("customer").getString("customer_email"))
        assertEquals("Ringstr. 5", order.getJSONArray("shipping_addresses").getJSONObject(0).getString("street1"))
    }

    /**
     * Puts a product in the cart, opens the checkout from the cart tab, sends the checkout page's form with [fields] and
     * hands the success page it leads to to the web view's client; checks that the cart is discarded and the review
     * asked. Returns the order number and the cart id.
     */
    private fun checkout(activity: MainActivity, fields: Map<String, String>): Pair<String, String> {
        val koin = GlobalContext.get()
        shop.putInCart("2-1004715-8")
        val cartRepository = koin.get<CartRepository>()
        val cartId = (cartRepository.getCartState() as ShoppingCartState.HasCart).cart.id

        activity.binding.bottomNav.selectedItemId = R.id.cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_cart) as NavHostFragment
        fun cartFragment() = host.childFragmentManager.fragments.filterIsInstance<CartFragment>().firstOrNull()
        shop.waitUntil { cartFragment()?.viewModel?.uiState?.value?.listOfCartItem.orEmpty().any { it is B2CCartItemUiModel } }
        fun View.buttons(): List<Button> = if (this is Button) listOf(this) else (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { group.getChildAt(it).buttons() }
        }.orEmpty()
        cartFragment()!!.binding.checkoutSheet.buttons().single().tap()

        shop.waitUntil { host.navController.currentDestination?.id == R.id.cartCheckoutFragment }
        fun checkout() = host.childFragmentManager.fragments.filterIsInstance<CartCheckoutFragment>().firstOrNull()
        shop.waitUntil { checkout()?.view != null }
        val checkout = checkout()!!
        assertEquals(cartId, checkout.cartParcel.cartId)
        assertTrue(checkout.cartParcel.checkoutUrl.endsWith("/checkout"))

        // the page as the web view loads it, with the headers the app gives it; then its form, filled in and sent
        val webView = checkout.binding!!.webView
        // Robolectric's WebView neither measures nor places itself (0x0 at 0,0 in any layout): shown is what it tells
        assertTrue(webView.isShown)
        shop.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val pageUrl = shadowOf(webView).lastLoadedUrl.toHttpUrl()
        val http = OkHttpClient()
        val page = http.newCall(Request.Builder().url(pageUrl).headers(shadowOf(webView).lastAdditionalHttpHeaders.toHeaders()).build())
            .execute().use { it.body!!.string() }
        val form = FormBody.Builder().apply {
            Regex("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
            (fields + ("payment" to "paypal")).forEach { (name, value) -> add(name, value) }
        }.build()
        val answer = http.newCall(Request.Builder().url(pageUrl.resolve("/checkout")!!).post(form).build()).execute().use { it.body!!.string() }
        val successPath = Regex("location.replace\\('([^']+)'\\)").find(answer)?.groupValues?.get(1) ?: error(answer)

        // the shop's success page, reached after the order: tracked once, success view shown, cart discarded
        val success = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(pageUrl.resolve(successPath).toString())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertEquals(false, shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, success))
        shop.waitUntil { cartRepository.getCartState() == ShoppingCartState.NotExistent }
        assertTrue(checkout.checkoutStarted)
        assertEquals(View.GONE, webView.visibility)
        shop.waitUntil { checkout.binding!!.successViewBinding.rootLayout.isShown }
        checkout.binding!!.successViewBinding.actionButton.assertOnScreen()
        // the review view model is MainActivity's, which shows the prompt once it is due
        assertSame(ViewModelProvider(activity)[ReviewViewModel::class.java], checkout.cartViewModel)
        shop.waitUntil { checkout.cartViewModel.canRequestReview.value == true }
        return success.url.getQueryParameter("order")!! to cartId
    }
}
