/*
 * Sets a product's quantity in the cart through the repository's addItemWithResult, awaiting the
 * Rx result inside safeApiCall, which uses the error parser.
 */
package app.cart.usecases

import errors.ErrorParser
import app.api.safecall.safeApiCall
import de.quatadex.app.domain.models.Product
import kotlinx.coroutines.rx2.await
import repository.CartRepository

class UpdateAmountForProductInCartUseCase(
    private val shoppingCartRepository: CartRepository,
    private val errorParser: ErrorParser,
) {
    suspend fun execute(product: Product, cartKey: String, amount: Int, gtmCheckoutAction: String) =
        safeApiCall(errorParser) {
            // The product, cart key, amount and checkout action string are all passed through
            // unchanged.
            shoppingCartRepository.addItemWithResult(product, cartKey, amount, gtmCheckoutAction).await()
        }
}
