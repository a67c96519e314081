/*
 * Selection listener for a product row's quantity spinner. It turns the chosen entry into a number
 * and swaps add-to-cart for enquire when the last entry is picked on an unavailable product. It
 * reports "N+" entries through onQuantityTextClick, and forwards the quantity through
 * onQuantitySelected only while isInitialized returns true.
 */
package app.productcard

import android.view.View
import android.widget.AdapterView
import app.productlist.ProductListItemUiModel
import kotlinx.android.synthetic.main.itemview_product_listitem.view.*

class QuantitySpinnerListener(
        private val uiModel: ProductListItemUiModel,
        private val quantities: List<String>,
        private val viewHolder: ProductViewHolder,
        private val isInitialized: () -> Boolean)
    : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // On an unavailable product, the last entry is taken unchanged from quantities. Every
        // other case reads the spinner's selected item.
        val item = if (uiModel.isNotAvailable && position == quantities.size - 1) {
            viewHolder.itemView.productlist_item_product_add_to_cart_button.visibility =
                    View.GONE

            viewHolder.itemView.productlist_item_product_enquire_button.visibility =
                    View.VISIBLE

            quantities[position]
        } else {
            val itemString = viewHolder.itemView.productlist_item_product_order_count_spinner
                    .selectedItem as String

            // Example: "10+" calls onQuantityTextClick("10") and yields "9", while "3" passes
            // unchanged.
            if (itemString.contains("+")) {
                val value = itemString.replace("+", "")
                viewHolder.callback
                        .onQuantityTextClick(value)
                (value.toInt() - 1).toString()
            } else {
                itemString
            }
        }

        // Android spinners call onItemSelected when they are first laid out, so the guard lets the
        // owner hold back reports until isInitialized returns true.
        if (isInitialized()) {
            // The "+" is stripped here too, because the unavailable branch keeps the raw entry.
            viewHolder.callback
                    .onQuantitySelected(viewHolder.adapterPosition,
                            item.replace("+","").toInt())
        }
    }
}
