package de.quatadex.app.features.catalog.ui.productslist

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.MainActivity
import de.quatadex.app.ProductParcel
import de.quatadex.app.R
import app.network.call.CallResult
import de.quatadex.app.domain.models.ShoppingCartState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent
import repository.CartRepository
import app.auth.AuthService
import app.usecases.account.PrepareGarageUseCase
import app.cart.usecases.AddDiscountToCartUseCase
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetProductUseCase
import wishlist.domain.WishlistRepository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.assertOnScreen
import de.quatadex.app.features.catalog.ui.productslist.filter.FilterBottomSheetFragment
import testsupport.tap

/** Product list rows: a tap opens the product's details, the cart button and the heart reach the shop; a sale's price as on its page; a car's and a code's list; the promotion banner. */
@RunWith(RobolectricTestRunner::class)
class ProductListRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun find(manager: FragmentManager): ProductListFragment? {
        manager.fragments.forEach { fragment ->
            if (fragment is ProductListFragment && fragment.isResumed) return fragment
            find(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    /** Opens the list for a search link (shop/search?term=...) and returns the first product row's view. */
    private fun openFirstRow(term: String): Pair<ProductListFragment, View> = openRow("search?term=$term", null)

    /** Opens the list for a shop link and returns the view at adapter [position] (or, with null, the first product row's). */
    private fun openRow(path: String, position: Int?): Pair<ProductListFragment, View> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/$path"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        var list: ProductListFragment? = null
        shop.waitUntil(10000) { idle(); list = find(activity.supportFragmentManager); list?.productsAdapter?.items?.isNotEmpty() == true }
        val rows = list!!.requireView().findViewById<RecyclerView>(R.id.productlist_recyclerview)
        val at = position ?: list!!.productsAdapter.positionOf(0)
        // the user scrolls the row up to the list's top (a promotion banner may stand above it)
        (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(at, 0)
        shop.waitUntil { !rows.isLayoutRequested && rows.findViewHolderForAdapterPosition(at) != null }
        return list!! to rows.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun tappingARowOpensItsProductDetails() {
        val (list, row) = openFirstRow("Bremsbelagsatz")
        val product = list.productsAdapter.items[0].product
        val navController = list.findNavController()
        row.tap()
        shop.waitUntil { navController.currentDestination?.id == R.id.fragment_product_details }
        val parcel = navController.currentBackStackEntry!!.arguments!!.getParcelable<ProductParcel>("productParcel")!!
        assertEquals(product.id, parcel.productId)
    }

    @Test
    fun addToCartFromARowPutsTheProductIntoTheCart() {
        val (list, row) = openFirstRow("Bremsbelagsatz")
        val product = list.productsAdapter.items[0].product
        row.findViewById<View>(R.id.productlist_item_product_add_to_cart_button).tap()
        val carts = KoinJavaComponent.get<CartRepository>(CartRepository::class.java)
        shop.waitUntil {
            val entry = (carts.getCartState() as? ShoppingCartState.HasCart)?.cart?.entryGroups?.flatMap { it.entries }?.singleOrNull()
            entry?.productId == product.id && entry.amount >= 1
        }
    }

    @Test
    fun theHeartPutsTheProductOnTheWishlistAndTakesItOff() {
        val (list, row) = openFirstRow("Bremsbelagsatz")
        val product = list.productsAdapter.items[0].product
        val wishlist = KoinJavaComponent.get<WishlistRepository>(WishlistRepository::class.java)
        fun listed() = runBlocking { (wishlist.getWishlist(true) as? CallResult.Success)?.value?.items?.any { it.productId == product.id } }
        val heart = row.findViewById<View>(R.id.productlist_add_to_wishlist_icon)
        heart.tap()
        shop.waitUntil { listed() == true && list.productsAdapter.items[0].isInWishList }
        heart.tap()
        shop.waitUntil { listed() == false && !list.productsAdapter.items[0].isInWishList }
        assertTrue(list.productsAdapter.items.none { it.isInWishList })
    }

    @Test
    fun aDiscountedRowShowsThePriceOfItsProductPage() {
        // the BOSCH disc: 38,49 EUR less its 15 % sale, as its page shows it
        val (_, row) = openFirstRow("Bremsscheibe")
        assertEquals("32,72 €", row.findViewById<TextView>(R.id.productlist_item_price).text.toString())
        val regular = row.findViewById<TextView>(R.id.productdetails_item_pre_voucher_value)
        assertEquals("38,49 €", regular.text.toString())
        assertTrue(regular.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("-15%", row.findViewById<TextView>(R.id.productlist_discount_banner).text.toString())
        // the recommended retail price under its word
        assertEquals(row.context.getString(R.string.cart_item_rrp_label), row.findViewById<TextView>(R.id.productlist_item_rrp_label).assertOnScreen().text.toString())
    }

    @Test
    fun withACarAndACodeTheListShowsTheFittingPartsAtTheCodesPriceAndTheSheetTheirBrands() {
        // the demo customer's Golf (2.0 TDI) is selected, BREMSE15 (15 % on brake parts) lies in the cart
        runBlocking {
            assertTrue(KoinJavaComponent.get<AuthService>(AuthService::class.java).signIn("max.mustermann@example.com", "Passwort1!") is CallResult.Success)
            KoinJavaComponent.get<PrepareGarageUseCase>(PrepareGarageUseCase::class.java).syncCustomerCarsAsync()
            val product = (KoinJavaComponent.get<GetProductUseCase>(GetProductUseCase::class.java).getProduct("2310-1004711-402", null, false) as CallResult.Success).value
            KoinJavaComponent.get<AddOrUpdateProductUseCase>(AddOrUpdateProductUseCase::class.java).execute(product, 1, null, null)
        }
        val carts = KoinJavaComponent.get<CartRepository>(CartRepository::class.java)
        shop.waitUntil { carts.getCartState() is ShoppingCartState.HasCart }
        runBlocking { assertTrue(KoinJavaComponent.get<AddDiscountToCartUseCase>(AddDiscountToCartUseCase::class.java).execute("BREMSE15") is CallResult.Success) }
        val (list, row) = openRow("shop/products/bremsanlage/bremsbelaege", null)
        // the BREMBO pads fit a BMW only: the ATE ones are listed, at 42,99 EUR less 15 %
        assertEquals(listOf("2310-1004711-402"), list.productsAdapter.items.map { it.product.id })
        assertEquals("36,54 €", row.findViewById<TextView>(R.id.productlist_item_price).assertOnScreen().text.toString())
        assertEquals("42,99 €", row.findViewById<TextView>(R.id.productdetails_item_pre_voucher_value).text.toString())
        // the app sends the car's id in the filters' searchTerm: the sheet offers the list's brands
        list.requireView().findViewById<View>(R.id.productlist_filter_button).tap()
        var sheet: FilterBottomSheetFragment? = null
        shop.waitUntil { idle(); sheet = list.childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) as? FilterBottomSheetFragment; sheet?.view?.isLaidOut == true }
        shop.waitUntil { idle(); sheet!!.binding.filtersRecyclerView.findViewWithText("ATE") != null }
        sheet!!.binding.filtersRecyclerView.findViewWithText("ATE")!!.assertOnScreen()
        assertEquals(null, sheet!!.binding.filtersRecyclerView.findViewWithText("BREMBO"))
    }

    @Test
    fun theBrakeDiscListShowsItsPromotionBanner() {
        // BREMSE15 ("bremsen-wochen", with its list image), for a guest who has no cart yet: the banner heads the list
        val (list, banner) = openRow("shop/categories/bremsanlage/bremsscheiben", 0)
        banner.findViewById<View>(R.id.promotion_banner_plp_imageview).assertOnScreen()
        assertEquals(list.getString(R.string.activate_your_discount_right_now),
            banner.findViewById<TextView>(R.id.promotion_banner_plp_textview).assertOnScreen().text.toString())
    }
}
