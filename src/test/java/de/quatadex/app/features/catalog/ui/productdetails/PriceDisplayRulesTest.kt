/*
 * Opens products through ProductDetailsSteps and checks the price views' text, visibility and
 * paint flags. A guest sees only the gross price. A discounted product shows its reduced price
 * with the regular one struck through. The 30-day lowest price stays hidden.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import de.quatadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LocalShopRule

/** Which prices the product details show: B2C gross, discounts and the lowest 30-day price. */
@RunWith(RobolectricTestRunner::class)
class PriceDisplayRulesTest {

    @get:Rule
    val shop = LocalShopRule()

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun guestSeesTheGrossPriceWithoutNetLines() {
        val view = ProductDetailsSteps(shop).openProduct("2310-1004711-402").requireView()

        assertEquals("42,99 €", view.text(R.id.productdetails_overview_price))
        // Both the net label and the bracketed gross line must be hidden.
        assertTrue(!view.visible(R.id.productdetails_item_price_net_label) && !view.visible(R.id.productdetails_item_price_gross))
    }

    @Test
    fun discountShowsTheReducedPriceAndStrikesTheRegularOne() {
        val view = ProductDetailsSteps(shop).openProduct("30-1004712-82").requireView()

        // 38.49 less 15 %
        assertEquals("32,72 €", view.text(R.id.productdetails_overview_price))
        val regular = view.findViewById<TextView>(R.id.productdetails_item_pre_voucher_value)
        assertEquals("38,49 €", regular.text.toString())
        // Strikethrough is a paint flag and not part of the text, so it is checked on paintFlags.
        assertTrue(regular.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("-15%", view.text(R.id.productdetails_discount_banner))
        assertTrue(!view.visible(R.id.productdetails_overview_discount_label)) // the percentage is told once
    }

    @Test
    fun lowestPriceOfThirtyDaysStaysHiddenWithoutACartWideDiscount() {
        val view = ProductDetailsSteps(shop).openProduct("30-1004712-82").requireView()

        // Checked on the discounted product, which has no cart-wide discount, so the line must not
        // be visible.
        assertTrue(!view.visible(R.id.tv_productDetails_30days_lowest_price))
    }
}

