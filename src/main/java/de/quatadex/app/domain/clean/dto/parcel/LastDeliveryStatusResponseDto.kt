/*
 * Holds a parcel's latest delivery status as a code, a status text and details, all nullable.
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class LastDeliveryStatusResponseDto(
    @Json(name = "code")
    val code: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "status_details")
    val statusDetails: String?
)
