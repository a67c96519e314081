/*
 * Gives each kind of cart row its own fixed integer view-type value.
 */
package app.cart2

import adapter.ItemViewType

enum class CartItemType(override val value: Int) : ItemViewType {
    GROUP_HEADER(1),
    B2B_CART_ITEM(2),
    B2C_CART_ITEM(3),
    ADD_DISCOUNT(4)
}
