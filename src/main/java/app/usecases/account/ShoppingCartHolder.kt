/*
 * Wraps a CartRepository, exposed as the shoppingCartRepository property.
 */
package app.usecases.account

import repository.CartRepository

class ShoppingCartHolder(val shoppingCartRepository: CartRepository)
