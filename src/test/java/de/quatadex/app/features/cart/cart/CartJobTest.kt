package de.quatadex.app.features.cart.cart

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerImpl
import android.widget.ListView
import android.preference.PreferenceManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cart3.B2CCartItemUiModel
import app.data.repository.AppPreferencesImpl
import app.cart3.B2CCartItemAdapterDelegate
import app.ui.groupheader.GroupHeaderItem
import cart.ui.CartItemMenuItem
import com.adjust.sdk.Adjust
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.account.login.LoginToAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import testsupport.assertOnScreen
import testsupport.tap

/** J12: the cart tab lists the cart's entries under their group header; the checkout sheet tells of free shipping; the quantity sheet changes an amount; cart updates are tracked; the emptied cart's page leads to the login and the shop. */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun cartTabListsTheEntriesAndChangesAQuantity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for ((id, amount) in listOf("2310-1004711-402" to 2, "4-1004714-7" to 1)) shop.putInCart(id, amount)

        activity.binding.bottomNav.selectedItemId = R.id.cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_cart) as NavHostFragment
        fun fragment() = host.childFragmentManager.fragments.filterIsInstance<CartFragment>().firstOrNull()
        fun rows() = fragment()?.viewModel?.uiState?.value?.listOfCartItem.orEmpty()
        fun row(id: String) = rows().filterIsInstance<B2CCartItemUiModel>().first { it.productUiModel.productId == id }
        shop.waitUntil { rows().filterIsInstance<B2CCartItemUiModel>().size == 2 }

        // one universal group: its header first, then both entries; the RRP total is RRP x amount (61,40 x 2)
        assertTrue(rows().first() is GroupHeaderItem)
        assertEquals("2", row("2310-1004711-402").productUiModel.amount)
        assertTrue(row("2310-1004711-402").rrpPrice.price, row("2310-1004711-402").rrpPrice.price.contains("122,80"))
        val list = fragment()!!.binding.recyclerView
        shop.waitUntil { list.adapter?.itemCount == rows().size && list.findViewHolderForAdapterPosition(1) != null }

        // 95,47 EUR of goods lie over the free-shipping threshold (49 EUR): the checkout sheet says the cart ships free
        val shipping = ArrayList<View>()
        shop.waitUntil {
            fragment()!!.binding.checkoutSheet.findViewsWithText(shipping, activity.getString(R.string.shoppingcart_summary_free_shipping), View.FIND_VIEWS_WITH_TEXT)
            shipping.isNotEmpty()
        }
        shipping.single().assertOnScreen()
        // past 0.8 of the threshold the collapsed sheet keeps its payment methods shown
        assertEquals(1f, fragment()!!.binding.checkoutSheet.findViewById<View>(R.id.container_payments_methods).alpha)

        // the row menu's "change quantity" opens the quantity sheet; picking 3 updates the cart
        val position = rows().indexOf(row("2310-1004711-402"))
        val holder = list.findViewHolderForAdapterPosition(position) as B2CCartItemAdapterDelegate
        holder.binding.priceView.assertOnScreen()
        holder.binding.itemViewBinding.quantityView.assertOnScreen()
        holder.binding.itemViewBinding.card.tap()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl)
        fun menu() = (windows.views.last() as ViewGroup).let { popup -> popup.getChildAt(0) as? ListView ?: (popup.getChildAt(0) as ViewGroup).getChildAt(0) as? ListView }
        shop.waitUntil { menu()?.childCount == 3 }
        val entry = (0 until 3).single { (menu()!!.adapter.getItem(it) as MenuItem).itemId == CartItemMenuItem.CHANGE_QUANTITY.value }
        menu()!!.getChildAt(entry).assertOnScreen()
        menu()!!.performItemClick(menu()!!.getChildAt(entry), entry, menu()!!.adapter.getItemId(entry))
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheetList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCartItemQuantity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChangeAmountCancel).assertOnScreen()
        shop.waitUntil { (sheetList.adapter?.itemCount ?: 0) >= 3 && sheetList.findViewHolderForAdapterPosition(2) != null }
        sheetList.findViewHolderForAdapterPosition(2)!!.itemView.tap()
        shop.waitUntil { row("2310-1004711-402").productUiModel.amount == "3" }
        assertTrue(row("2310-1004711-402").rrpPrice.price.contains("184,20"))
        assertEquals(View.VISIBLE, list.visibility)

        // a product put into the cart elsewhere while the cart tab lives: its cart update is tracked (Adjust consent given)
        AppPreferencesImpl(PreferenceManager.getDefaultSharedPreferences(activity)).setTrackingAllowed(true)
        shop.putInCart("2-1004715-8")
        shop.waitUntil { synchronized(Adjust.trackedEvents) { Adjust.trackedEvents.any { it.callbackParameters["id"] == "2-1004715-8" } } }
    }

    @Test
    fun theEmptiedCartShowsItsEmptyPageWhoseButtonsLeadToTheLoginAndTheShop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shop.putInCart("4-1004714-7")
        activity.binding.bottomNav.selectedItemId = R.id.cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_cart) as NavHostFragment
        val fragment = host.childFragmentManager.let { fm -> shop.waitUntil { fm.fragments.any { it is CartFragment } }; fm.fragments.filterIsInstance<CartFragment>().single() }
        fun rows() = fragment.viewModel.uiState.value.listOfCartItem.filterIsInstance<B2CCartItemUiModel>()
        shop.waitUntil { rows().size == 1 && fragment.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }

        // the guest removes the cart's only entry (row menu, confirmed): the empty page shows, the checkout sheet goes
        shop.chooseFromRowMenu(activity, (fragment.binding.recyclerView.findViewHolderForAdapterPosition(1) as B2CCartItemAdapterDelegate).binding.itemViewBinding.card, CartItemMenuItem.REMOVE)
        val empty = fragment.binding.emptyCartBinding
        shop.waitUntil { rows().isEmpty() && empty.root.isShown }
        shop.waitUntil { !fragment.binding.checkoutSheet.isShown }

        // "Anmelden" opens the login page in the cart tab; logged in, the tab shows the customer's (empty) cart
        assertEquals(activity.getString(R.string.wishlist_empty_login_button), empty.mboundView4.text.toString())
        empty.mboundView4.tap()
        var login: LoginToAccountFragment? = null
        shop.waitUntil { login = host.childFragmentManager.primaryNavigationFragment as? LoginToAccountFragment; login?.isResumed == true }
        login!!.binding.accountEmailEdittext.assertOnScreen().setText(DEMO_EMAIL)
        login!!.binding.confirmInput.assertOnScreen().setText(DEMO_PASSWORD)
        login!!.binding.accountLoginButton.tap()
        var cart: CartFragment? = null
        shop.waitUntil { cart = host.childFragmentManager.primaryNavigationFragment as? CartFragment; cart?.isResumed == true && cart!!.viewModel.uiState.value.isUserLoggedIn }

        // "Jetzt einkaufen" opens the shop tab
        shop.waitUntil { cart!!.binding.emptyCartBinding.mboundView2.isShown }
        cart!!.binding.emptyCartBinding.mboundView2.tap()
        shop.waitUntil { activity.binding.bottomNav.selectedItemId == R.id.catalog }
    }

    companion object {
        /** App.onCreate starts Adjust with this token (Secrets), before any rule runs. */
        @JvmStatic
        @BeforeClass
        fun adjustToken() {
            testsupport.setSdkKeys()
        }
    }
}
