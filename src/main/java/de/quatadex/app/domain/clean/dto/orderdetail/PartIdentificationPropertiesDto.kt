/*
 * Holds the vehicle identification data of an order row, read by Moshi under snake_case JSON keys.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Each field is a nullable String and the class is Serializable, so it can be serialized inside an
 * OrderRowDto.
 */
data class PartIdentificationPropertiesDto (
    @Json(name = "car_type_number")
    val carTypeNumber: String?,
    @Json(name = "car_selection_type")
    val carSelectionType: String?,
    @Json(name = "cdh_vehicle_id")
    val cdhVehicleId: String?,
    @Json(name = "hsn")
    val hsn: String?,
    @Json(name = "tsn")
    val tsn: String?
) : Serializable
