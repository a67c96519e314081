/*
 * Moshi model of one entry; only id is declared non-null, so the mappers supply defaults for the
 * rest. Here quantityUnitType is a String, while both request bodies send it as Int.
 */
package de.quatadex.app.features.wishlist.framework.dto

import com.squareup.moshi.Json

class WishlistEntryResponseDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "wishlistId")
    val wishlistId: String?,
    @Json(name = "sku")
    val sku: String?,
    @Json(name = "productId")
    val productId: String?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "quantity")
    val quantity: Int?,
    @Json(name = "quantityUnitType")
    val quantityUnitType: String?
)
