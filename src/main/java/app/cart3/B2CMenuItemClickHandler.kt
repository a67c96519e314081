/*
 * Function object for a menu choice that passes the chosen menuItem and the row's product model to
 * the delegate's onCartItemMenuClicked.
 */
package app.cart3

import cart.ui.CartItemMenuUiModel

class B2CMenuItemClickHandler(
    val onCartItemMenuClicked: B2CCartItemAdapterDelegate,
    val item: B2CCartItemUiModel,
) : (CartItemMenuUiModel) -> Unit {

    override fun invoke(menuItem: CartItemMenuUiModel) {
        onCartItemMenuClicked.onCartItemMenuClicked(
            menuItem.menuItem,
            item.productUiModel
        )
    }
}
