/*
 * Holds the cart repository and error parser that the execute extension function reads.
 */
package app.usecases

import errors.ErrorParser
import repository.CartRepository

class DeleteCartItemUseCase(
    val shoppingCartRepository: CartRepository,
    val errorParser: ErrorParser
)
