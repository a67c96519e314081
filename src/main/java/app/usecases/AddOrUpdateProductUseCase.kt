/*
 * Adds a product to the cart, or updates it, through the cart repository. The repository's Rx
 * result is awaited inside safeApiCall, which uses the error parser to turn the outcome into a
 * CallResult.
 */
package app.usecases

import errors.ErrorParser
import app.api.safecall.safeApiCall
import app.data.repository.CartOperation
import app.network.call.CallResult
import repository.CartRepository
import repository.CustomerRepository
import de.quatadex.app.domain.models.Product
import kotlinx.coroutines.rx2.await

class AddOrUpdateProductUseCase(
    private val userRepository: CustomerRepository,
    private val shoppingCartRepository: CartRepository,
    private val errorParser: ErrorParser
) {

    suspend fun execute(product: Product, productQuantity: Int, selectedCarId: String?, variantId: String?): CallResult<CartOperation> = safeApiCall(errorParser) {
        // The repository takes the car id before the quantity, which is the reverse of execute's
        // parameter order.
        shoppingCartRepository.addItem(product, selectedCarId, productQuantity, variantId).await()
    }
}
