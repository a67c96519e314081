/*
 * Shows the cart state of one wishlist row through its spinner, progress bar and icon button.
 * Enabled resets the spinner to its first entry, and disabled dims it. Idle shows the cart icon,
 * loading shows only the progress bar, and added shows a check icon with clicks blocked.
 */
package wishlist.ui.buttons

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding2.ProgressSpinnerBinding
import de.quatadex.app.R

class WishlistItemButtonBinder(
    private val binding: ProgressSpinnerBinding,
    errorHandler: (Throwable) -> Unit
) : BaseCartViewState(errorHandler) {

    /**
     * Applies the initial look as soon as the binder is built.
     */
    init {
        showInitial()
    }

    override fun showEnabled() {
        // Selecting the first entry with animation off resets the spinner on each enable.
        binding.spinner.setSelection(0, false)
        binding.spinner.isEnabled = true
        binding.spinner.alpha = 1f
    }

    override fun showDisabled() {
        // Half alpha marks the disabled spinner, and showEnabled sets it back to 1.
        binding.spinner.alpha = 0.5f
        binding.spinner.isEnabled = false
    }

    override fun showIdle() {
        val context = binding.rootView.context
        with(binding) {
            wishlistItemAddToCartProgressbar.visibility = View.GONE
            closeButton.isSelected = false
            closeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cart_button_icon))
            closeButton.isEnabled = true
            closeButton.isClickable = true
        }
    }

    override fun showLoading() {
        with(binding) {
            wishlistItemAddToCartProgressbar.visibility = View.VISIBLE
            // With the icon removed, the progress bar is the only thing the button shows.
            closeButton.setImageDrawable(null)
            closeButton.isEnabled = false
            closeButton.isClickable = false
        }
    }

    override fun showAdded() {
        val context = binding.rootView.context
        with(binding) {
            wishlistItemAddToCartProgressbar.visibility = View.GONE
            closeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check))
            // Selected stays set until showIdle clears it and restores the cart icon.
            closeButton.isSelected = true
            closeButton.isEnabled = false
            closeButton.isClickable = false
        }
    }

}
