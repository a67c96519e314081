package de.quatadex.app.features.catalog.ui.productslist

import app.cart.tracking.CarSummary
import de.quatadex.app.domain.models.Product
import wishlist.model.Wishlist

/** A product opened from a list, with what its tracking needs: car, wishlist flag and totals. */
data class ProductDetailsLoadedResult(
    val product: Product,
    val carSummary: CarSummary?,
    val isInWishList: Boolean,
    val position: Int,
    val wishlistTotalCount: Int,
    val wishlist: Wishlist?,
)
