/*
 * Holds one car's details: carId is required, all other fields are nullable.
 */
package de.quatadex.app.domain.models

data class CarDetailsDto (
    val carId: String,
    val name: String?,
    val fuel: String?,
    val manufacturer: String?,
    val build: String?
)
