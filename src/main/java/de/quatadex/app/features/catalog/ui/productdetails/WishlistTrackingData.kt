package de.quatadex.app.features.catalog.ui.productdetails

import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

/** A wishlist change on the product details screen, as its analytics report it. */
data class WishlistTrackingData(
    val product: Product,
    val isAdded: Boolean,
    val quantity: Int,
    val totalCount: Int,
    val cart: TrackingCart?,
    val carSelected: String?,
)

/** The cart's rows (product id and quantity) at the time of the change. */
class TrackingCart(val items: List<TrackingCartItem>) {
    constructor(cart: ShoppingCart) : this(
        cart.entryGroups.flatMap { group -> group.entries.map { TrackingCartItem(it.productId, it.amount) } }
    )
}

data class TrackingCartItem(val productId: String, val quantity: Int)
