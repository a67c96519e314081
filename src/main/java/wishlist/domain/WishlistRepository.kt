package wishlist.domain

import app.network.call.CallResult
import wishlist.model.Wishlist
import wishlist.model.WishlistItem

/** The wishlist of the user: local entries for guests, merged with the remote wishlist once logged in. */
interface WishlistRepository {
    suspend fun updateItemInWishList(wishlistId: String, item: WishlistItem): CallResult<Wishlist>

    suspend fun addItemToWishlist(wishlistId: String, item: WishlistItem): CallResult<Wishlist>

    suspend fun deleteItemFromWishlist(wishlistId: String, itemId: String, productId: String): CallResult<Wishlist>

    suspend fun getWishlist(forceUpdate: Boolean): CallResult<Wishlist>
}
