/*
 * Names a parcel's courier; its JSON keys prettyname and trackingurl are all lowercase, unlike the
 * property names.
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class CourierResponseDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "prettyname")
    val prettyName: String?,
    @Json(name = "trackingurl")
    val trackingUrl: String?
)
