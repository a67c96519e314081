/*
 * Pairs a menu label with the cart action it triggers.
 */
package cart.ui

data class CartItemMenuUiModel constructor(val text: String, val menuItem: CartItemMenuItem)
