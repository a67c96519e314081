/*
 * Models the cart lifecycle as a closed set of states. Both error states expose their cause
 * through CartThrowable, and CartError also keeps the last known cart.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

sealed class ShoppingCartState {
    object Idle : ShoppingCartState()
    object NotExistent : ShoppingCartState()
    data class InitialError(override val throwable: Throwable) : ShoppingCartState(), CartThrowable
    data class HasCart(val cart: ShoppingCart) : ShoppingCartState()
    data class CartError(override val throwable: Throwable, val lastCart: ShoppingCart) :
        ShoppingCartState(), CartThrowable
}
