/*
 * Moshi request body for adding an entry; carId and quantityUnitType may be sent as null.
 */
package de.quatadex.app.features.wishlist.framework.dto

import com.squareup.moshi.Json

class CreateWishlistEntryRequestDto(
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
