/*
 * Click handler that forwards any tap to the product holder's onInfoClick callback.
 */
package app.productcard

import android.view.View

class CartClickHandler(private val viewHolder: ProductViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        viewHolder.callback.onInfoClick()
    }
}
