/*
 * On a view click, passes the product's hasCars flag to the holder's listener as an availability
 * change.
 */
package app.productcard

import android.view.View
import app.productlist.ProductListItemUiModel

class ProductClickHandler(
    val holder: ProductViewHolder,
    val product: ProductListItemUiModel
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        holder.callback.onAvailabilityChanged(product.hasCars)
    }
}
