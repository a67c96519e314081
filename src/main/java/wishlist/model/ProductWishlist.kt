package wishlist.model

import de.quatadex.app.domain.models.Product

/**
 * A wishlist item with its loaded product; items whose product could not be loaded are left out.
 */
data class ProductWishlist(
    val wishlistItem: WishlistItem,
    val product: Product
)
