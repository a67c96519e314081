/*
 * Moshi model of one entry group: a required title plus an optional group type, car id and entry
 * list.
 */
package de.quatadex.app.features.wishlist.framework.dto

import com.squareup.moshi.Json

class WishlistEntryGroupResponseDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "groupType")
    val groupType: String?,
    @Json(name = "carId")
    val carId: Int?,
    @Json(name = "entries")
    val entries: List<WishlistEntryResponseDto>?
)
