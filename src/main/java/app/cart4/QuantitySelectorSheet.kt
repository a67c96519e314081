/*
 * Shows a bottom-sheet dialog listing cart quantity options; tapping a row passes that row's
 * quantity string to onQuantitySelected and then closes the sheet. The list uses a
 * DelegatesAdapter holding one SelectorDelegate in mode 0, and once its items are set it scrolls
 * to the first selected option.
 */
package app.cart4

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.quatadex.app.R
import adapter.DelegatesAdapter
import quantity.CartItemQuantity

class QuantitySelectorSheet(
    private val quantityItems: List<CartItemQuantity>,
    private val onQuantitySelected: (String) -> Unit,
    context: Context
) :
    BottomSheetDialog(context, R.style.BottomSheet_Transparent) {

    companion object {
        private const val INITIAL_SELECTION = 0
    }

    init {
        // Mode 0 makes the delegate build quantity rows; the callback forwards the value before
        // dismissing, so the caller still gets it.
        val adapter = DelegatesAdapter(delegates = arrayOf(SelectorDelegate({
            onQuantitySelected(it)
            dismiss()
        }, 0)))

        val viewBinding =
            DataBindingUtil.inflate<AbstractListBinding>(
                LayoutInflater.from(context),
                R.layout.layout_cart_quantity_selector,
                null,
                false
            )

        setContentView(viewBinding.root)

        viewBinding.apply {
            // Tapping the title closes the sheet without reporting any selection.
            titleView.setOnClickListener {
                dismiss()
            }

            rvCartItemQuantity.setup(adapter = adapter)
            adapter.setItems(quantityItems)
            // If no item is selected, indexOfFirst returns -1 and the list scrolls to position 0
            // instead.
            rvCartItemQuantity.scrollToPosition(quantityItems.indexOfFirst { it.isSelected }
                .takeIf { it != -1 }
                ?: INITIAL_SELECTION)
        }
    }
}
