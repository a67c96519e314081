package garlelio

import android.view.View

/** Wishlist icon of a complementary-product row: hands the row's item to the holder's callback. */
class WishlistClickListener(private val holder: GarleLioViewHolder, private val item: GarleLioUiModel) : View.OnClickListener {
    override fun onClick(view: View) = holder.onWishlistIconClicked(item)
}

/** Add-to-cart button of a complementary-product row. */
class AddToCartClickListener(private val holder: GarleLioViewHolder, private val item: GarleLioUiModel) : View.OnClickListener {
    override fun onClick(view: View) = holder.onAddToCartClicked(item)
}
