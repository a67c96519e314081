/*
 * Passes its product to the model's own callback on a tap; when that callback is null, a tap does
 * nothing.
 */
package app.category

import android.view.View

class ProductClickHandler(private val product: ProductCategoryUiModel) : (View) -> Unit {
    override fun invoke(view: View) {
        product.categoryItemOnClick?.invoke(product)
    }
}
