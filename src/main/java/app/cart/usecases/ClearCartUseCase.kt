/*
 * Clears the cart by delegating to the repository's syncCart, returning nothing.
 */
package app.cart.usecases

import repository.CartRepository

class ClearCartUseCase(
    private val shoppingCartRepository: CartRepository,
) {
    fun clear() {
        shoppingCartRepository.syncCart()
    }
}
