/*
 * Deletes a cart item by sending it to addItemWithResult with a quantity of zero. The awaited
 * result is wrapped by safeApiCall using the use case's error parser.
 */
package app.usecases

import app.api.safecall.safeApiCall
import de.quatadex.app.domain.models.Product
import kotlinx.coroutines.rx2.await

suspend fun DeleteCartItemUseCase.execute(product: Product,
                                          carId: String?,
                                          itemId: String) = safeApiCall(errorParser) {
    shoppingCartRepository.addItemWithResult(product, carId, quantity = 0, itemId).await()
}
