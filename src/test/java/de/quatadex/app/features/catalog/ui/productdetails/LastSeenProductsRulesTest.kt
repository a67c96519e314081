/*
 * Opens two products in turn and checks that the first appears in the second's last-seen list,
 * which leaves out the product on screen. It then taps that row's wishlist heart twice. After each
 * tap it checks both the WishlistRepository, asked directly, and the view model's isInWishList
 * flag.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.call.CallResult
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import testsupport.tap
import wishlist.domain.WishlistRepository
import de.quatadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LocalShopRule

/** Last-seen products (J6): the app lists them on a product's details page (the dashboard has no place for them); their hearts. */
@RunWith(RobolectricTestRunner::class)
class LastSeenProductsRulesTest {

    @get:Rule
    val shop = LocalShopRule()

    @Test
    fun aProductSeenBeforeIsListedOnTheNextProductsDetailsWithoutTheProductShown() {
        val steps = ProductDetailsSteps(shop)
        // Opening this product first is what puts it into the last-seen history.
        steps.openProduct("30-1004712-82")
        val screen = steps.openProduct("2310-1004711-402")
        val list = screen.requireView().findViewById<RecyclerView>(R.id.last_seen_products_recyclerview)
        shop.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // Exactly the earlier product is listed; the one on screen is absent.
        assertEquals(listOf("30-1004712-82"), screen.getViewModel.lastSeenProducts.value!!.map { it.product.id })
        assertEquals(1, list.adapter!!.itemCount)

        // the row's heart puts the disc on the wishlist, a second tap takes it off again
        val wishlist = KoinJavaComponent.get<WishlistRepository>(WishlistRepository::class.java)
        // Blocks on the repository call each time it is polled; a failed call gives null, so the
        // waits compare with true and false explicitly.
        fun listed() = runBlocking { (wishlist.getWishlist(true) as? CallResult.Success)?.value?.items?.any { it.productId == "30-1004712-82" } }
        // Looked up afresh before each tap, and scrolled into view first.
        fun heart() = steps.scrollTo(list.getChildAt(0).findViewById<View>(R.id.last_seen_product_add_to_wishlist_icon))
        heart().tap()
        shop.waitUntil { listed() == true && screen.getViewModel.lastSeenProducts.value!!.single().isInWishList }
        heart().tap()
        // The second tap must clear both the server's wishlist and the row's flag.
        shop.waitUntil { listed() == false && !screen.getViewModel.lastSeenProducts.value!!.single().isInWishList }
    }
}
