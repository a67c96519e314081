/*
 * Immutable car record in which only id is required; every naming, fuel and model field may be
 * null.
 */
package de.quatadex.app.domain.clean.dto.car

data class CarDto(
    val id: String,
    val alias: String?,
    val title: String?,
    val titleFormatted: String?,
    val titleComplete: String?,
    val fuelType: String?,
    val manufacturerId: String?,
    val modelId: String?
)
