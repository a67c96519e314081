/*
 * Click handler that flags the row's cart button as clicked. It then passes the model and the
 * spinner's quantity to onAddToCart.
 */
package app.productcard

import android.view.View
import app.productlist.ProductListItemUiModel
import kotlinx.android.synthetic.main.itemview_product_listitem.view.*

class AddToCartHandler(
        private val uiModel: ProductListItemUiModel,
        private val viewHolder: ProductViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        uiModel.cartButtonWasClicked = true
        // A selected "5+" is sent as 5. Text that is not a number makes toInt throw
        // NumberFormatException.
        viewHolder.callback.onAddToCart(uiModel,
                (viewHolder.itemView.productlist_item_product_order_count_spinner
                        .selectedItem as String).replace("+","").toInt())
    }
}
