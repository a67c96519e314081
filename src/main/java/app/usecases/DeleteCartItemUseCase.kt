package app.usecases

import app.api.ErrorParser
import repository.CartRepository

/**
 * Fields are public so the execute extension function can reach them.
 */
class DeleteCartItemUseCase(
    val shoppingCartRepository: CartRepository,
    val errorParser: ErrorParser
)
