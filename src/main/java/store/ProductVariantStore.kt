package store

import app.network.call.CallResult
import wishlist2.GetWishlistWithProductsUseCase

/** The product screens' "wishlist total count" use case: how many products the wishlist holds. */
class ProductVariantStore(private val getWishlistWithProductsUseCase: GetWishlistWithProductsUseCase) {
    suspend fun execute(): Int =
        (getWishlistWithProductsUseCase.execute() as? CallResult.Success)?.value?.size ?: 0
}
