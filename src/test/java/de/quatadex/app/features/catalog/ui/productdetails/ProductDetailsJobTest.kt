/*
 * Opens a product through ProductDetailsSteps and checks three things: the details screen against
 * the server's data, the quantity that add to cart takes from the spinner, and the OE-numbers
 * button. Robolectric records rather than runs the start of ProductDetailsSubpageActivity. So the
 * test takes the recorded intent and builds the sub-page from it by hand. The two View extensions
 * at the end walk a view tree for a TextView with a given text, which the sub-page test uses to
 * wait for and long-press an OE number.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import de.quatadex.app.R
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.ProductDetailsSubpageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CartRepository
import testsupport.LocalShopRule
import testsupport.assertOnScreen
import testsupport.tap

/** J10: a product's details from a shop link, with its prices, stock, add to cart and a sub-page (an OE number copied by long press). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsJobTest {

    @get:Rule
    val shop = LocalShopRule()

    @Test
    fun linkOpensTheProductWithNamePriceAndAvailabilityFromTheServer() {
        val view = ProductDetailsSteps(shop).openProduct("2310-1004711-402").requireView()
        // Each of the three views must be on screen before its text is compared.
        for (id in listOf(R.id.productdetails_overview_title, R.id.productdetails_overview_price, R.id.productdetails_overview_stock_state_label)) {
            view.findViewById<View>(id).assertOnScreen()
        }

        assertEquals("ATE Bremsbelagsatz, Scheibenbremse Vorderachse", view.text(R.id.productdetails_overview_title))
        assertEquals("42,99 €", view.text(R.id.productdetails_overview_price))
        // 8 in stock (central stock "0"), one ordered: in stock
        assertEquals(view.context.getString(R.string.product_label_stock_available), view.text(R.id.productdetails_overview_stock_state_label))
        // Only its visibility is checked here; the sub-page test taps it.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.productdetails_button_oe_numbers).visibility)
        // the gallery's first picture comes from the stand-in (asked for in its q_80,w_... form)
        shop.waitUntil { view.findViewById<ImageView>(R.id.pager_image)?.drawable != null }
    }

    @Test
    fun addToCartTakesTheQuantityChosenInTheSpinner() {
        val steps = ProductDetailsSteps(shop)
        val view = steps.openProduct("2310-1004711-402").requireView()
        // Position 1 of the quantity spinner must mean 2, as the cart check below expects.
        view.findViewById<Spinner>(R.id.productdetails_order_count_spinner).setSelection(1)
        // Scrolled into view before the tap.
        steps.scrollTo(view.findViewById(R.id.productdetails_add_to_cart_button)).tap()

        val carts = KoinJavaComponent.get<CartRepository>(CartRepository::class.java)
        // Flattens every entry group's entries into productId and amount pairs; the cart must hold
        // only this product, once, with amount 2.
        shop.waitUntil {
            (carts.getCartState() as? ShoppingCartState.HasCart)?.cart?.entryGroups?.flatMap { it.entries }?.map { it.productId to it.amount } == listOf("2310-1004711-402" to 2)
        }
    }

    @Test
    fun oeNumbersButtonOpensTheSubPageOnItsTab() {
        val steps = ProductDetailsSteps(shop)
        steps.scrollTo(steps.openProduct("2310-1004711-402").requireView().findViewById(R.id.productdetails_button_oe_numbers)).tap()

        // nextStartedActivity hands back the intent the tap asked to start.
        val started = shadowOf(steps.activity).nextStartedActivity
        assertEquals(ProductDetailsSubpageActivity::class.java.name, started.component?.className)
        // Building from the recorded intent gives the sub-page the extras the details screen sent.
        val subPage = Robolectric.buildActivity(ProductDetailsSubpageActivity::class.java, started).setup().get()
        val tabs = subPage.findViewById<TabLayout>(R.id.tabLayout)
        // The tab selected on open must be the OE-numbers one, compared by its title.
        assertEquals(subPage.getString(R.string.productdetails_oe_numbers), tabs.getTabAt(tabs.selectedTabPosition)?.text)
        // The numbers appear after loading, so the wait searches the whole content view for the
        // text.
        shop.waitUntil { subPage.findViewById<View>(android.R.id.content).findTextView("5Q0 698 151 B") }

        // a long press copies the number
        subPage.findViewById<View>(android.R.id.content).textViewOf("5Q0 698 151 B")!!.assertOnScreen().performLongClick()
        // The copy must land as the system clipboard's primary clip, and the latest toast must
        // confirm it.
        val clipboard = subPage.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("5Q0 698 151 B", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(subPage.getString(R.string.oe_numbers_copied_to_clip_board), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}

/**
 * True when textViewOf finds a match. That search goes depth first through children in index order
 * and compares the whole text exactly. It returns the first TextView (or subclass such as a
 * Button) found, and a leaf of any other kind yields null.
 */
fun View.findTextView(text: String): Boolean = textViewOf(text) != null

/** The text view under this view that reads [text]. */
fun View.textViewOf(text: String): View? = when (this) {
    is android.widget.TextView -> takeIf { this.text.toString() == text }
    is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textViewOf(text) }
    else -> null
}
