/*
 * Keeps the checkout bottom sheet's arrow icon and expand/collapse buttons in step with the
 * sheet's state, and passes slide offsets back to the sheet. On each state change it restyles the
 * arrow from the behavior's current state, then forwards the new state to the UI model's listener.
 */
package app.checkout.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.quatadex.app.R
import de.quatadex.app.features.cart.cart.customView.checkoutView.CheckoutBottomSheet

class CheckoutBottomSheetCallback(private val sheet: CheckoutBottomSheet) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(dialog: View, newState: Int) {
        sheet.bottomSheetBehavior.apply {
            // Branches on the behavior's own state property, not on the newState argument.
            when (this.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    sheet.binding.arrowIcon.apply {
                        setImageResource(R.drawable.ic_arrow_up)
                        alpha = 1f
                        // Only in the collapsed state do both buttons get click listeners; the
                        // expanded branch clears them again.
                        sheet.binding.expandButton.setOnClickListener { sheet.expand() }
                        sheet.binding.collapseButton.setOnClickListener { sheet.collapse() }
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    sheet.binding.arrowIcon.apply {
                        setImageResource(R.drawable.ic_arrow_down)
                        alpha = 1f
                        sheet.binding.expandButton.setOnClickListener(null)
                        sheet.binding.collapseButton.setOnClickListener(null)
                    }
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    sheet.binding.arrowIcon.alpha = 0f
                }
                else -> {
                    // Dragging, settling and any other state leave the arrow faintly visible.
                    sheet.binding.arrowIcon.alpha = 0.1f
                }
            }
        }
        // Skipped when the sheet has no UI model or the model has no listener.
        sheet.uiModel?.bottomSheetStateListener?.invoke(newState)
    }

    override fun onSlide(dialog: View, previousSlideOffset: Float) {
        sheet.applySlideOffset(previousSlideOffset)
    }
}
