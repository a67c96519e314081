/*
 * The order number and parcel list are non-null, so Moshi's Kotlin adapter fails when orderNo or
 * parcels is missing.
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class OrderDetailResponseDto(
    @Json(name = "orderNo")
    val order: String,
    @Json(name = "parcels")
    val parcels: List<ParcelDetailResponseDto>
)
