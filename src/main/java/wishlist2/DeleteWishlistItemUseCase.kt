package wishlist2

import app.network.call.CallResult
import wishlist.domain.WishlistRepository
import wishlist.model.ProductWishlist

/**
 * Removes one entry from the wishlist, then loads the wishlist that is left with its products.
 */
class DeleteWishlistItemUseCase(
    private val wishlistRepository: WishlistRepository,
    private val getWishlistWithProductsUseCase: GetWishlistWithProductsUseCase
) {
    suspend operator fun invoke(
        wishlistId: String,
        wishlistItemId: String,
        productId: String
    ): CallResult<List<ProductWishlist>> =
        when (val result = wishlistRepository.deleteItemFromWishlist(wishlistId, wishlistItemId, productId)) {
            is CallResult.Failure -> result
            is CallResult.Success -> getWishlistWithProductsUseCase.execute()
        }
}
