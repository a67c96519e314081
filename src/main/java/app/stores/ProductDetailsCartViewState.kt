/*
 * Drives the add-to-cart button, its progress bar and the order-count spinner on the product
 * details screen through the states that BaseCartViewState asks for. Each state method looks up
 * its views again by id from the root view it was given, then sets their visibility, text, icon
 * and enabled flags. The loading state hides the label and icon. The added and add states hide the
 * progress bar again. Errors go to the onError callback, which is passed straight to the base
 * class.
 */
package app.stores

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cart.BaseCartViewState
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R

class ProductDetailsCartViewState(private val view: View, onError: (Throwable) -> Unit) :
    BaseCartViewState(onError) {

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. So this
     * holds the layout's own button icon before initialize() runs and before any state replaces or
     * clears it.
     */
    private val addToCartIcon: Drawable? =
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).icon

    init {
        initialize()
    }

    /**
     * This is the final state. The button is marked selected, shows a check icon and stays
     * disabled until showAddToCartState turns it back on.
     */
    override fun showAddedToCartState() {
        val context = view.context
        view.findViewById<ProgressBar>(R.id.productdetails_add_to_cart_progressbar).isGone = true
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button)
            .isSelected = true
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button)
            .text = context.getString(R.string.productdetails_cart_button_added_to_cart)
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button)
            .icon = ContextCompat.getDrawable(context, R.drawable.ic_check)
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).isEnabled = false
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).isClickable = false
    }

    /**
     * The icon and text are cleared so only the progress bar shows. Disabling the button stops
     * further taps while the cart call is running.
     */
    override fun showCartLoading() {
        view.findViewById<ProgressBar>(R.id.productdetails_add_to_cart_progressbar).isVisible = true
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).icon = null
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).text = ""
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).isEnabled = false
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).isClickable = false
    }

    /**
     * setSelection(0, false) resets the spinner to its first entry without animating. The alpha
     * goes back to full after disableOrderCount dimmed it to 0.5.
     */
    override fun enableOrderCount() {
        view.findViewById<AppCompatSpinner>(R.id.productdetails_order_count_spinner).apply {
            setSelection(0, false)
            isEnabled = true
            alpha = 1.0f
        }
    }

    override fun disableOrderCount() {
        view.findViewById<AppCompatSpinner>(R.id.productdetails_order_count_spinner).apply {
            isEnabled = false
            alpha = 0.5f
        }
    }

    /**
     * Restores the icon saved at construction, because showCartLoading set the icon to null and
     * showAddedToCartState replaced it with the check icon.
     */
    override fun showAddToCartState() {
        val context = view.context
        view.findViewById<ProgressBar>(R.id.productdetails_add_to_cart_progressbar).isGone = true
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button)
            .isSelected = false
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button)
            .text = context.getString(R.string.productdetails_cart_button_add_to_cart)
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).icon = addToCartIcon
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).isEnabled = true
        view.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).isClickable = true
    }
}
