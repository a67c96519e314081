/*
 * Runs the discount code flow through MainActivity's cart tab. The DiscountState row and the form
 * holder at the list's last position are found by lookups that run again on each call, because the
 * fragment and its holders can be replaced while the list updates. enter types a code, waits for
 * the apply button and taps it. Results are checked in the cart repository's state and in the
 * fragment's UI state. The steps run as apply, refuse, then remove, the last through the checkout
 * sheet's remove control and its confirmation dialog.
 */
package de.quatadex.app.features.cart.cart

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import adapter.AdapterDelegate
import app.cart.discount.DiscountState
import app.databinding.FormBinding
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import repository.CartRepository
import testsupport.assertOnScreen
import testsupport.tap

/** J13: a discount code typed into the cart's code row applies to the cart; an unknown code shows its message; the applied code is removed. */
@RunWith(RobolectricTestRunner::class)
class DiscountCodeJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun codeAppliesUnknownCodeShowsItsMessageAndTheAppliedCodeIsRemoved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val koin = GlobalContext.get()
        shop.putInCart("2310-1004711-402")
        val cartRepository = koin.get<CartRepository>()
        activity.binding.bottomNav.selectedItemId = R.id.cart
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_cart) as NavHostFragment
        fun fragment() = host.childFragmentManager.fragments.filterIsInstance<CartFragment>().firstOrNull()
        // Takes the first DiscountState in the cart's UI list, or null while the fragment or its
        // state is missing.
        fun discount() = fragment()?.viewModel?.uiState?.value?.listOfCartItem.orEmpty().filterIsInstance<DiscountState>().firstOrNull()
        shop.waitUntil { discount() != null }
        val list = fragment()!!.binding.recyclerView
        // the code form is the list's last row; the list may still change while it settles
        shop.waitUntil { list.adapter!!.itemCount.let { list.scrollToPosition(it - 1); list.findViewHolderForAdapterPosition(it - 1) != null } }
        // The casts fail if the last holder is not the code form's row.
        fun form() = (list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) as AdapterDelegate<*, *>).binding as FormBinding
        fun enter(code: String) {
            form().edittextDiscount.assertOnScreen().setText(code)
            // The tap waits until the apply button is shown.
            shop.waitUntil { form().applyButton.isShown }
            form().applyButton.tap()
        }

        enter("BREMSE15")
        shop.waitUntil {
            (cartRepository.getCartState() as? ShoppingCartState.HasCart)?.cart?.discounts.orEmpty().any { it.code == "BREMSE15" }
        }
        // After the code is on the cart, the row must return to its default state; 8000 is passed
        // to this wait as its bound.
        shop.waitUntil(8000) { discount() is DiscountState.DefaultState }

        enter("GIBTSNICHT")
        shop.waitUntil { discount() is DiscountState.ErrorState }
        // The error text lives in the UI state, and the same text must appear in the form's hint
        // view; the refused code also stays in the state.
        assertEquals(activity.getString(R.string.discount_code_error_invalid), discount()!!.errorMessage)
        shop.waitUntil { form().hintView.isShown }
        assertEquals(discount()!!.errorMessage, form().hintView.assertOnScreen().text.toString())
        assertEquals("GIBTSNICHT", discount()!!.code)
        // The refused code must not reach the repository's cart.
        assertTrue((cartRepository.getCartState() as ShoppingCartState.HasCart).cart.discounts.none { it.code == "GIBTSNICHT" })

        // the applied code's remove control in the checkout sheet, confirmed: the cart no longer has the code
        fragment()!!.binding.checkoutSheet.findViewById<View>(R.id.button_remove_discount).tap()
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // With no discounts left, BREMSE15 was removed, and GIBTSNICHT never reached the cart.
        shop.waitUntil { (cartRepository.getCartState() as? ShoppingCartState.HasCart)?.cart?.discounts?.isEmpty() == true }
    }
}
