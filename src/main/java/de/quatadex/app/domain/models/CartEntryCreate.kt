/*
 * Request data for adding a product to the cart, optionally tied to a carId.
 */
package de.quatadex.app.domain.models

data class CartEntryCreate(
    val productId: String,
    val amount: Int,
    val carId: Int?
)
