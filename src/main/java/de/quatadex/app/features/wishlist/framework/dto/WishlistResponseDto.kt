/*
 * Moshi model of a whole wishlist as returned by every WishlistApi call; only id is non-null.
 * Entries are not listed at the top level but arrive nested inside entryGroups.
 */
package de.quatadex.app.features.wishlist.framework.dto

import com.squareup.moshi.Json

class WishlistResponseDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "customerId")
    val customerId: String?,
    @Json(name = "shopUserId")
    val shopUserId: String?,
    @Json(name = "shareCode")
    val shareCode: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "position")
    val position: Int?,
    @Json(name = "salesChannelId")
    val salesChannelId: String?,
    @Json(name = "entryGroups")
    val entryGroups: List<WishlistEntryGroupResponseDto>?
)
