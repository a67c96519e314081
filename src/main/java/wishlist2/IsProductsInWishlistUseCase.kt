/*
 * Returns a map from each given product id to whether the wishlist holds it for the given car, or
 * null if the wishlist can't be loaded.
 */
package wishlist2

import app.network.call.CallResult
import repository.WishlistRepositoryV2

class IsProductsInWishlistUseCase constructor(
    private val wishlistRepository: WishlistRepositoryV2
) {
    suspend fun execute(products: List<String>?, carId: String?): Map<String, Boolean>? {
        return when (val response = wishlistRepository.getWishlist(
            forceUpdate = false
        )) {
            is CallResult.Failure -> null
            is CallResult.Success -> {
                val result = LinkedHashMap<String, Boolean>()
                // A null list gives an empty map, and a repeated id keeps one key.
                products?.forEach { productId ->
                    // An item without a car id matches any car
                    val isInWishlist = response.value.items.firstOrNull {
                        // With carId "A", items for car "A" or with an empty car id match.
                        it.productId == productId && (it.carId == carId || it.carId.isEmpty())
                    } != null
                    result[productId] = isInWishlist
                }
                result
            }
        }
    }
}
