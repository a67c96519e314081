/*
 * Removes a discount by passing its code to the repository's removeItem, awaiting the Rx result
 * inside safeApiCall with the error parser.
 */
package app.cart.usecases

import errors.ErrorParser
import app.api.safecall.safeApiCall
import kotlinx.coroutines.rx2.await
import repository.CartRepository

class RemoveDiscountFromCartUseCase(
    private val errorParser: ErrorParser,
    private val shoppingCartRepository: CartRepository,
) {
    suspend fun execute(discountCode: String) = safeApiCall(errorParser) {
        shoppingCartRepository.removeItem(discountCode).await()
    }
}
