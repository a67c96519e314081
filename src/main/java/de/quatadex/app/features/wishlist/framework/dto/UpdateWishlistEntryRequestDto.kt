/*
 * Moshi request body for changing an existing entry; it has the create body's fields plus the
 * numeric entry id.
 */
package de.quatadex.app.features.wishlist.framework.dto

import com.squareup.moshi.Json

class UpdateWishlistEntryRequestDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "wishlistId")
    val wishlistId: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "carId")
    val carId: Int?,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "quantityUnitType")
    val quantityUnitType: Int?
)
