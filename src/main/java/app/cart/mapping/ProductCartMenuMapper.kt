package app.cart.mapping

import cart.ui.CartItemMenuItem
import cart.ui.CartItemMenuUiModel
import de.quatadex.app.R
import resources.ResourceProvider

/**
 * The menu of a cart row: change quantity, add to or remove from the wishlist (whichever applies)
 * and remove from the cart.
 */
class ProductCartMenuMapper(private val current: ResourceProvider) {

    fun map(isInWishlist: Boolean): List<CartItemMenuUiModel> = listOf(
        CartItemMenuUiModel(current.getString(R.string.shoppingcart_menu_change_quantity), CartItemMenuItem.CHANGE_QUANTITY),
        if (isInWishlist) {
            CartItemMenuUiModel(current.getString(R.string.shoppingcart_menu_remove_from_wishlist), CartItemMenuItem.REMOVE_FROM_WISHLIST)
        } else {
            CartItemMenuUiModel(current.getString(R.string.shoppingcart_menu_add_to_wishlist), CartItemMenuItem.ADD_TO_WISHLIST)
        },
        CartItemMenuUiModel(current.getString(R.string.shoppingcart_menu_remove), CartItemMenuItem.REMOVE)
    )
}
