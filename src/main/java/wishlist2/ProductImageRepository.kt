package wishlist2

import app.network.call.CallResult
import wishlist.domain.WishlistRepository
import wishlist.model.Wishlist

/**
 * Takes a product off the wishlist: the entry with this product id (and car id, when one is
 * given) is looked up in the current wishlist and deleted.
 */
class ProductImageRepository(private val wishlistRepository: WishlistRepository) {

    suspend fun removeFromWishList(productId: String, carId: String?): CallResult<Wishlist> {
        val wishlist = when (val result = wishlistRepository.getWishlist(false)) {
            is CallResult.Failure -> return result
            is CallResult.Success -> result.value
        }
        val entry = wishlist.items.firstOrNull {
            it.productId == productId && (carId.isNullOrEmpty() || it.carId == carId)
        } ?: return CallResult.Failure(NoSuchElementException("$productId is not on the wishlist"))
        return wishlistRepository.deleteItemFromWishlist(wishlist.id, entry.id, productId)
    }
}
