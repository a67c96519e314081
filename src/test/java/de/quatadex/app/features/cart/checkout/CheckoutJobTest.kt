package de.quatadex.app.features.cart.checkout

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.cart3.B2CCartItemUiModel
import app.network.call.CallResult
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetProductUseCase
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.cart.cart.CartFragment
import kotlinx.coroutines.runBlocking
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
 * J14: the checkout sheet's button opens the web checkout with the cart; its success page ends it, discards the cart
 * and asks MainActivity for the review prompt when the last one lies over 90 days back.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun checkoutSuccessPageDiscardsTheCartAndAsksForAReview() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        runBlocking {
            val product = (koin.get<GetProductUseCase>().getProduct("2-1004715-8", null, false) as CallResult.Success).value
            koin.get<AddOrUpdateProductUseCase>().execute(product, 1, null, null)
        }
        val cartRepository = koin.get<CartRepository>()
        shop.waitUntil { cartRepository.getCartState() is ShoppingCartState.HasCart }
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

        // the shop's success page, reached after the order: tracked once, success view shown, cart discarded
        val webView = checkout.binding!!.webView
        // Robolectric's WebView neither measures nor places itself (0x0 at 0,0 in any layout): shown is what it tells
        assertTrue(webView.isShown)
        val success = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1:8765/shop/checkout/success?order=QX4200001")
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
    }
}
