/*
 * A wishlist's identifier together with all the items it holds.
 */
package wishlist.model

data class Wishlist(
    val id: WishlistId,
    val items: List<WishlistItem>
)
