/*
 * Exposes a cart repository as a public constructor property, with no behaviour.
 */
package app.usecases

import repository.CartRepository

class ShoppingCartHolder(val shoppingCartRepository: CartRepository)
