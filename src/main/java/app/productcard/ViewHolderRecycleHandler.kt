/*
 * Recycle action for a product row. It refreshes the cart controller's stock state, then removes
 * the spinner's touch and selection listeners so that old handlers stay off the reused row.
 */
package app.productcard

import kotlinx.android.synthetic.main.itemview_product_listitem.view.*

class ViewHolderRecycleHandler(private val viewHolder: ProductViewHolder) : (() -> Unit) {
    override fun invoke() {
        viewHolder.cartController.updateStockState()
        viewHolder.apply {
            itemView.productlist_item_product_order_count_spinner.setOnTouchListener(null)
            itemView.productlist_item_product_order_count_spinner.onItemSelectedListener = null
        }
    }
}
