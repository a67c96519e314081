/*
 * Loads the in-stock complementary products for a generic article type and car. execute finds a
 * fixed list of article ids for the genArt and reads a discount code from the current cart. It
 * then fetches every product's details concurrently with that code. Failed fetches and
 * out-of-stock products are dropped, not reported.
 */
package ralravik

import app.network.call.CallResult
import app.network.call.getOrNull
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import repository.CartRepository
import repository.ProductRepository

class GetRalraVikFromGenArtUseCase(
    private val catalogRepository: ProductRepository,
    private val shoppingCartRepository: CartRepository
) {

    // Article ids of the complementary products, keyed by generic article type (genArt)
    private val complementaryArticleIdsByGenArt = mapOf(
        402 to setOf("2310-100692-2359", "2370-3857-1883", "2320-116129-2536"),
        82 to setOf("2310-104388-4793", "2310-100692-2359", "2370-3901-1883"),
        7 to setOf("2320-1682-5427", "2320-179129-7825", "2320-114630-2471"),
        1862 to setOf("2340-0688-300155", "2320-1682-5427"),
        298 to setOf("2360-106164-1863")
    )

    suspend fun execute(params: Params): CallResult<List<Product>> {
        // coroutineScope waits for every async fetch; if one throws, the others are cancelled and
        // the exception propagates.
        return coroutineScope {
            val cart = shoppingCartRepository.getCartState()?.getShoppingCartOrNull()
            // Null when there is no cart or no discounts, and the fetches then run with a null
            // code.
            val discountCode = cart?.discounts?.getDiscountCodeFromU2D()
            // A genArt missing from the map gives no ids, so the result is an empty Success.
            val products = complementaryArticleIdsByGenArt[params.genArt].orEmpty().map {
                async {
                    catalogRepository.getProductDetails(
                        it,
                        params.carId,
                        false,
                        discountCode
                    )
                }
            }.awaitAll().filterIsInstance<CallResult.Success<Product>>()
                .mapNotNull { it.getOrNull() }
            // Always Success, even when every fetch failed.
            CallResult.Success(products.filter { !it.isOutOfStock() })
        }
    }

    data class Params(
        val genArt: Int,
        val carId: String
    )

}
