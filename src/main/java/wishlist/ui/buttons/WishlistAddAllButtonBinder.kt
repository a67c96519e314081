/*
 * Shows the state of the add-all-to-cart button and its progress bar. Idle shows the labelled,
 * clickable button. Loading clears the label and shows the progress bar. Added restores the label
 * but marks the button selected and blocks clicks.
 */
package wishlist.ui.buttons

import android.content.Context
import android.view.View
import app.databinding2.MainLayoutBinding
import de.quatadex.app.R

class WishlistAddAllButtonBinder(
    private val binding: MainLayoutBinding,
    errorHandler: (Throwable) -> Unit
) : BaseCartViewState(errorHandler) {

    /**
     * Applies the initial look as soon as the binder is built.
     */
    init {
        showInitial()
    }

    /**
     * Enabled and disabled states have no visual effect on this button.
     */
    override fun showEnabled() {
        // noop
    }

    override fun showDisabled() {
        // noop
    }

    override fun showIdle() {
        val context = binding.rootView.context
        with(binding) {
            wishlistAddAllToCartProgressbar.visibility = View.GONE
            retryButton.isSelected = false
            retryButton.text = context.getString(R.string.wishlist_add_all_product_to_cart)
            retryButton.isEnabled = true
            retryButton.isClickable = true
        }
    }

    override fun showLoading() {
        with(binding) {
            wishlistAddAllToCartProgressbar.visibility = View.VISIBLE
            // An empty label leaves the progress bar as the only thing visible.
            retryButton.text = ""
            retryButton.isEnabled = false
            retryButton.isClickable = false
        }
    }

    override fun showAdded() {
        val context: Context = binding.rootView.context
        with(binding) {
            wishlistAddAllToCartProgressbar.visibility = View.GONE
            // Selected marks the added look, and only showIdle clears it again.
            retryButton.isSelected = true
            retryButton.text = context.getString(R.string.wishlist_add_all_product_to_cart)
            retryButton.isEnabled = false
            retryButton.isClickable = false
        }
    }

}
