/*
 * Response for one vehicle: a version string, the vehicle ID read from JSON key vehicleId, and
 * oe_parts grouped per genArt.
 */
package de.quatadex.app.domain.clean.dto.customer

import com.squareup.moshi.Json

data class VehicleOriginalEquipmentPartsResponseDto(
        @Json(name = "version") val version: String,
        @Json(name = "vehicleId") val vehicle: String,
        @Json(name = "oe_parts") val oeParts: List<GenArtOriginalEquipmentPartsResponseDto>
)
