/*
 * Fetches product details from the catalog, adding the discount code found in the cart's current
 * state and returning the repository's call result unchanged.
 */
package app.usecases

import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import errors.ErrorParser
import app.network.call.CallResult
import repository.CartRepository
import repository.ProductRepository

class GetProductUseCase(
    private val catalogRepository: ProductRepository,
    private val errorParser: ErrorParser,
    private val shoppingCartRepository: CartRepository
) {

    suspend fun getProduct(productId: String, countryCode: String?, refresh: Boolean): CallResult<Product> {

        // Null whenever the cart state, shopping cart or its discounts are absent.
        val discountCode = shoppingCartRepository.getCartState()
            ?.getShoppingCartOrNull()
            ?.discounts?.getDiscountCodeFromU2D()

        // A null country code is sent as an empty string.
        return catalogRepository.getProductDetails(productId, countryCode.orEmpty(), refresh, discountCode)
    }
}
