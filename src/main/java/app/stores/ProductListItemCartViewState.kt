/*
 * The list-row version of the cart button states, driving an image-only button, its progress bar
 * and the row's order-count spinner. It follows the same sequence as the details screen. Because
 * the button has no label, the states differ only in which drawable it shows and in its selected
 * and enabled flags.
 */
package app.stores

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cart.BaseCartViewState
import de.quatadex.app.R

class ProductListItemCartViewState(private val view: View, onError: (Throwable) -> Unit) :
    BaseCartViewState(onError) {

    init {
        initialize()
    }

    /**
     * The check icon and the selected flag mark the item as added. The button stays disabled until
     * showAddToCartState runs.
     */
    override fun showAddedToCartState() {
        view.findViewById<ProgressBar>(R.id.productlist_item_add_to_cart_progressbar).isGone = true
        view.findViewById<AppCompatImageButton>(R.id.productlist_item_product_add_to_cart_button)
            .apply {
                setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_check))
                isSelected = true
                isEnabled = false
                isClickable = false
            }
    }

    /**
     * Clearing the drawable leaves only the progress bar visible in the button's place. Disabling
     * the button stops further taps while the request runs.
     */
    override fun showCartLoading() {
        view.findViewById<ProgressBar>(R.id.productlist_item_add_to_cart_progressbar).isVisible = true
        view.findViewById<AppCompatImageButton>(R.id.productlist_item_product_add_to_cart_button)
            .apply {
                setImageDrawable(null)
                isEnabled = false
                isClickable = false
            }
    }

    /**
     * Resets the spinner to its first entry without animating and restores full opacity after
     * disableOrderCount dimmed it.
     */
    override fun enableOrderCount() {
        view.findViewById<AppCompatSpinner>(R.id.productlist_item_product_order_count_spinner).apply {
            setSelection(0, false)
            isEnabled = true
            alpha = 1.0f
        }
    }

    override fun disableOrderCount() {
        view.findViewById<AppCompatSpinner>(R.id.productlist_item_product_order_count_spinner).apply {
            alpha = 0.5f
            isEnabled = false
        }
    }

    /**
     * Unlike the details screen, no icon is saved at construction. The fixed white cart drawable
     * is set again each time this state is shown.
     */
    override fun showAddToCartState() {
        view.findViewById<ProgressBar>(R.id.productlist_item_add_to_cart_progressbar).isGone = true
        view.findViewById<AppCompatImageButton>(R.id.productlist_item_product_add_to_cart_button)
            .apply {
                isSelected = false
                setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_cart_white))
                isEnabled = true
                isClickable = true
            }
    }
}
