/*
 * Item factory for product list rows. It inflates the product layout, strikes through the
 * recommended retail price label, and hands the view to a ProductViewHolder together with the
 * shared listener. In this package, row handlers report through that listener: AddToCartHandler
 * calls onAddToCart, ClickActionListener calls onQuantityConfirmed, QuantitySpinnerListener calls
 * onQuantitySelected and onQuantityTextClick, and CartClickHandler calls onInfoClick.
 */
package app.productcard

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import app.productlist.ProductListItemUiModel
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product

class ProductListAdapter(private val callback: ProductListListener) :
    ItemViewFactory<ProductListItemUiModel>() {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ProductListItemUiModel> =
        LayoutInflater.from(parent.context).inflate(
            R.layout.itemview_product_listitem,
            parent,
            false
        ).let { view ->
            // Strike through the recommended retail price
            view.findViewById<TextView>(R.id.productlist_item_rrp_value_label).paintFlags =
                    view.findViewById<TextView>(R.id.productlist_item_rrp_value_label).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            ProductViewHolder(view, callback)
        }


    interface ProductListListener {
        /**
         * position is the holder's adapter position; quantity is the spinner value with any "+"
         * removed.
         */
        fun onQuantitySelected(position: Int, quantity: Int)
        fun onAddToCart(product: ProductListItemUiModel, quantity: Int)
        fun onError(throwable: Throwable)
        fun onQuantityConfirmed(item: ProductListItemUiModel, quantity: Int)
        fun onAvailabilityChanged(isAvailable: Boolean)
        fun onQuantityTextClick(sku: String)
        fun onDocumentClick(doc: Product.Document)
        fun onInfoClick()
        fun onProductClick(item: ProductListItemUiModel)
        fun onWishlistClick(item: ProductListItemUiModel)
    }
}
