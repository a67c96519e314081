package datasource

import app.network.call.CallResult
import wishlist.model.Wishlist
import wishlist.model.WishlistItem

/** The remote wishlist: every call answers with the whole wishlist as the server holds it then. */
interface WishlistDataSource {
    suspend fun getWishlist(): CallResult<Wishlist>

    suspend fun createWishlist(): CallResult<Wishlist>

    suspend fun addItemToWishlist(wishlistId: String, wishlistItem: WishlistItem): CallResult<Wishlist>

    suspend fun updateItemInWishlist(wishlistId: String, wishlistItem: WishlistItem): CallResult<Wishlist>

    suspend fun deleteItemOnWishlist(wishlistId: String, wishlistItemId: String): CallResult<Wishlist>
}
