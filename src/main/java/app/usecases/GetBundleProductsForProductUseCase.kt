/*
 * Turns a product's bundle items into fetched pairs. It reads the cart's discount code once, then
 * queries the catalog for each item's product id with that code and the given country.
 */
package app.usecases

import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import kotlinx.coroutines.rx2.await
import app.api.safecall.safeApiCall
import errors.ErrorParser
import app.network.call.getOrNull
import repository.CartRepository
import repository.ProductRepository

class GetBundleProductsForProductUseCase(
    private val catalogRepository: ProductRepository,
    private val shoppingCartRepository: CartRepository,
    private val errorParser: ErrorParser
) {

    data class FetchedBundleProduct(
        val bundleProduct: Product.ElreVex,
        val product: Product?
    )

    suspend fun execute(
        product: Product,
        country: String
    ): List<FetchedBundleProduct> {
        /**
         * Stays null when the cart state, shopping cart, discounts or extracted code is null, and
         * the catalog is then queried without a code.
         */
        val discountCode = shoppingCartRepository.getCartState()
            ?.getShoppingCartOrNull()
            ?.discounts?.getDiscountCodeFromU2D()

        // Products without set items are bundled through their parts list instead
        val elreVexItems = product.setProductsItems
            .ifEmpty { product.partsListItems }

        /**
         * Each item's request is awaited before the next starts. An empty item list returns an
         * empty list without any catalog call.
         */
        return elreVexItems.map { elreVex ->
            val productApiResult = safeApiCall(errorParser) {
                catalogRepository.observeProduct(
                    productId = elreVex.productId,
                    country = country,
                    discountCode = discountCode
                ).await()
            }

            // The product comes from getOrNull on the safeApiCall result, which is why it is
            // nullable while the bundle item always stays.
            FetchedBundleProduct(
                bundleProduct = elreVex,
                product = productApiResult.getOrNull()
            )
        }
    }
}
