/*
 * Immutable record of a customer's saved vehicle, mapped by Moshi using the key named in each
 * @Json annotation, with every field nullable and defaulting to null.
 */
package de.quatadex.app.domain.clean.dto.car

import com.squareup.moshi.Json

/**
 * Only the key idVehicle differs from its property name and is read into savedCarId; every other
 * key matches its property.
 */
data class CustomerCarInformationDto(
    @Json(name = "idVehicle") val savedCarId: String? = null,
    @Json(name = "carTypeNumber") val carTypeNumber: String? = null,
    @Json(name = "displayName") val displayName: String? = null,
    @Json(name = "vehicleIdentificationNumber") val vehicleIdentificationNumber: String? = null,
    @Json(name = "licensePlateNumber") val licensePlateNumber: String? = null,
    @Json(name = "registrationDate") val registrationDate: String? = null,
    @Json(name = "inspectionDate") val inspectionDate: String? = null,
    @Json(name = "serviceDate") val serviceDate: String? = null,
    @Json(name = "legacyIdVehicle") val legacyIdVehicle: String? = null
)
