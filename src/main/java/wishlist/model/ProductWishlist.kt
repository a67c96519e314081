package wishlist.model

import de.quatadex.app.domain.models.Product

/**
 * product may be null, and the wishlist item is kept without its details.
 */
data class ProductWishlist(
    val wishlistItem: WishlistItem,
    val product: Product?
)
