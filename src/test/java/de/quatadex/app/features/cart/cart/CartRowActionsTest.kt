/*
 * Logs in a customer, puts three products in the cart and drives each row's popup menu on the cart
 * tab. Each result is checked in the fragment's UI state and, over plain HTTP, at the local shop
 * server. serverProductIds reads a cart or a wishlist as JSON and flattens the product ids of its
 * entry groups. chooseFromRowMenu, also used by CartJobTest, taps a row's card, finds the menu
 * list in the newest window, taps the entry and accepts the confirmation. The steps depend on
 * their order: add to the wishlist, remove, break the session to show the banner, then tap a row
 * to open product details.
 */
package de.quatadex.app.features.cart.cart

import android.app.Activity
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerImpl
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.auth.AuthService
import app.cart3.B2CCartItemAdapterDelegate
import app.cart3.B2CCartItemUiModel
import cart.ui.CartItemMenuItem
import de.quatadex.app.R
import de.quatadex.app.domain.models.AuthToken
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsSteps
import de.quatadex.app.features.catalog.ui.productdetails.text
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import repository.CartRepository
import repository.UserPreferences
import testsupport.LocalShopRule
import testsupport.assertOnScreen
import testsupport.tap

/** J12, a cart row's actions from the cart tab: to the wishlist, remove, the forced-logout banner, product details. */
@RunWith(RobolectricTestRunner::class)
class CartRowActionsTest {

    /**
     * The rule supplies the server URL and the putInCart, waitUntil and chooseFromRowMenu helpers
     * used below.
     */
    @get:Rule
    val shop = testsupport.LocalShopRule()

    /** The product ids the stand-in server holds under [path] (a cart or the customer's wishlist; none while it has none). */
    private fun serverProductIds(path: String, token: String? = null): List<String> {
        // The x-auth-token header is added only when a token is passed; the cart read sends none.
        val request = Request.Builder().url(shop.server.baseUrl + path).apply { token?.let { header("x-auth-token", it) } }.build()
        // The response is closed by use, and a missing entryGroups array becomes an empty one, so
        // an empty cart or wishlist gives an empty list. Example: groups [{entries: A, B},
        // {entries: C}] give [A, B, C], in group order.
        val groups = JSONObject(OkHttpClient().newCall(request).execute().use { it.body!!.string() }).optJSONArray("entryGroups") ?: JSONArray()
        return (0 until groups.length()).flatMap { g ->
            groups.getJSONObject(g).getJSONArray("entries").let { e -> (0 until e.length()).map { e.getJSONObject(it).getString("productId") } }
        }
    }

    @Test
    fun rowMenuPutsOnTheWishlistAndRemovesTheBannerShowsAndTheRowOpensProductDetails() {
        val steps = AccountSteps(shop)
        steps.logIn()
        val activity = steps.activity
        val koin = GlobalContext.get()
        val cartRepository = koin.get<CartRepository>()
        for (id in listOf("2310-1004711-402", "4-1004714-7", "2-1004715-8")) shop.putInCart(id)
        // The server path uses the repository's cart id after the puts; the !! fails here if the
        // repository holds no cart.
        val cartPath = "/carts/" + cartRepository.getCartState().getShoppingCartOrNull()!!.id

        activity.binding.bottomNav.selectedItemId = R.id.cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_cart) as NavHostFragment
        // Waits until the nav host has created the CartFragment, then takes the single one; a
        // second instance would fail.
        val fragment = host.childFragmentManager.let { fm -> shop.waitUntil { fm.fragments.any { it is CartFragment } }; fm.fragments.filterIsInstance<CartFragment>().single() }
        fun rows() = fragment.viewModel.uiState.value.listOfCartItem.filterIsInstance<B2CCartItemUiModel>()
        fun row(id: String) = rows().firstOrNull { it.productUiModel.productId == id }
        val list = fragment.binding.recyclerView
        fun holder(id: String): B2CCartItemAdapterDelegate {
            // Positions count every list row, the group header included, so the index is looked up
            // in listOfCartItem, not in the filtered rows(). The holder exists only once the
            // RecyclerView has laid that row out, hence the wait.
            val position = fragment.viewModel.uiState.value.listOfCartItem.indexOf(row(id)!!)
            shop.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position) as B2CCartItemAdapterDelegate
        }
        fun choose(id: String, option: CartItemMenuItem) = shop.chooseFromRowMenu(activity, holder(id).binding.itemViewBinding.card, option)
        // All three products must be in the UI state before any row is used.
        shop.waitUntil { rows().size == 3 }
        assertEquals(View.GONE, fragment.binding.logOutBanner.visibility)

        // to the wishlist (confirmed): on the customer's wishlist at the server; the app adds it there, the cart keeps it
        val token = koin.get<AuthService>().getAuthToken()!!
        choose("2310-1004711-402", CartItemMenuItem.ADD_TO_WISHLIST)
        // The wishlist is read with the customer's token, and polling stops once the server lists
        // the product.
        shop.waitUntil { serverProductIds("/wishlists", token.token).contains("2310-1004711-402") }

        // remove (confirmed): gone from the list and from the server's cart, where the wishlisted one stays
        choose("4-1004714-7", CartItemMenuItem.REMOVE)
        shop.waitUntil { row("4-1004714-7") == null }
        // Lists compare in order: the wishlisted product stays in the server's cart, and the
        // removed one is gone.
        assertEquals(listOf("2310-1004711-402", "2-1004715-8"), serverProductIds(cartPath))

        // the session dies (refresh refused) on the next wishlist call: the cart tab shows the forced-logout banner
        koin.get<UserPreferences>().saveAuthToken(AuthToken(token.token.substringBeforeLast('.') + ".forged", "unknown"))
        choose("2-1004715-8", CartItemMenuItem.ADD_TO_WISHLIST)
        shop.waitUntil { fragment.binding.logOutBanner.visibility == View.VISIBLE }
        val banner = fragment.binding.logOutBanner.binding
        assertEquals(activity.getString(R.string.forced_log_out_message_cart), banner.forceLogOutTxtContent.assertOnScreen().text.toString())
        banner.forceLogOutBtnRegister.assertOnScreen()

        // a tap on the row opens the product's details in the cart tab
        holder("2310-1004711-402").binding.divider.tap()
        // The destination is compared with the cart tab's own product-details entry, so the
        // details open inside this tab's host.
        shop.waitUntil { host.navController.currentDestination?.id == R.id.cartProdutDetailsHolderFragment }
        shop.waitUntil {
            // The details fragment is searched in the activity's fragment manager, and its title
            // is compared exactly once its view exists.
            ProductDetailsSteps(shop).find<ProductDetailsFragment>(activity.supportFragmentManager)?.view
                ?.text(R.id.productdetails_overview_title) == "ATE Bremsbelagsatz, Scheibenbremse Vorderachse"
        }
    }
}

/** The row's menu button ([card]) opens its popup; [option] is tapped there, its confirmation accepted. */
internal fun LocalShopRule.chooseFromRowMenu(activity: Activity, card: View, option: CartItemMenuItem) {
    // The tap opens the popup in a new window, which is reached through the shadow window
    // manager's list of added views.
    card.tap()
    val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl)
    // Depth-first search: returns the view itself if it is a ListView, otherwise the first
    // ListView found among its children in order, or null.
    fun View.list(): ListView? = this as? ListView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
    fun menu() = windows.views.lastOrNull()?.list()
    // The menu counts as ready only once its adapter holds three entries; with any other count the
    // wait goes on.
    waitUntil { menu()?.adapter?.count == 3 }
    val menu = menu()!!
    // single() picks the entry whose MenuItem id equals the option's value and fails if none or
    // several match.
    val position = (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as MenuItem).itemId == option.value }
    menu.performItemClick(menu.getChildAt(position).assertOnScreen(), position, menu.adapter.getItemId(position))
    // The confirmation dialog appears asynchronously; once it shows, its positive button is
    // tapped.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
}
