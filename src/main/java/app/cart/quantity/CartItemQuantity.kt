/*
 * Lets app.cart.quantity code name quantity.CartItemQuantity directly.
 */
package app.cart.quantity

typealias CartItemQuantity = quantity.CartItemQuantity
