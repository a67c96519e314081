/*
 * Binds a promotion record from JSON to Kotlin through Moshi, each property taking the JSON key
 * named in its @Json annotation.
 */
package de.quatadex.app.domain.clean.dto.dashboard

import com.squareup.moshi.Json

/**
 * Only id and style are non-nullable. Some JSON keys are spelled differently from their properties
 * (actionUrl to actionURL, trackingId to trackingID), so renaming a property leaves its JSON key
 * unchanged.
 */
data class PromotionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "style") val style: String,
    @Json(name = "title") val title: String?,
    @Json(name = "promotionCode") val promotionCode: String?,
    @Json(name = "actionUrl") val actionURL: String?,
    @Json(name = "imageUrl") val imageURL: String?,
    @Json(name = "largeImageUrl") val largeImageURL: String?,
    @Json(name = "imageUrlPlp") val imageURLPlp: String?,
    @Json(name = "trackingId") val trackingID: String?,
    @Json(name = "validFrom") val validFrom: String?,
    @Json(name = "validTo") val validTo: String?,
    @Json(name = "dateFormat") val dateFormat: String?,
    @Json(name = "promotionName") val promotionName: String?
)
