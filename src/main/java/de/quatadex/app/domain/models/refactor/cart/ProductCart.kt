/*
 * Pairs a cart item with its product, plus wishlist state and car id.
 */
package de.quatadex.app.domain.models.refactor.cart

import de.quatadex.app.domain.models.Product

data class ProductCart(
    val cartItem: CartItem,
    val product: Product,
    val isInWishlist: Boolean = false,
    val carId: String = ""
)
