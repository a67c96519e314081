/*
 * Actions in a cart item's menu, each with a fixed number.
 */
package cart.ui

enum class CartItemMenuItem (val value: Int){
    CHANGE_QUANTITY(1),
    ADD_TO_WISHLIST(2),
    REMOVE_FROM_WISHLIST(3),
    REMOVE(4)
}
