/*
 * Applies a discount code to the cart by passing it to the repository's getCart2, awaiting the Rx
 * result and wrapping the call in safeApiCall with the error parser, so callers receive a
 * CallResult of the cart.
 */
package app.cart.usecases

import errors.ErrorParser
import app.api.safecall.safeApiCall
import app.network.call.CallResult
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import kotlinx.coroutines.rx2.await
import repository.CartRepository

class AddDiscountToCartUseCase(
    private val errorParser: ErrorParser,
    private val shoppingCartRepository: CartRepository,
) {

    suspend fun execute(discountCode: String): CallResult<ShoppingCart> = safeApiCall(errorParser) {
        shoppingCartRepository.getCart2(discountCode).await()
    }
}
