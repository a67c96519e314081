package wishlist2

import app.network.call.CallResult
import wishlist.domain.WishlistRepository
import wishlist.model.Wishlist

/** The product screens' "get wishlist" use case. */
class ProductAttributeRepository(private val wishlistRepository: WishlistRepository) {
    suspend fun execute(): CallResult<Wishlist> = wishlistRepository.getWishlist(false)
}
