/*
 * Describes one compatible car: a required string id plus optional name, fuel, manufacturer and
 * build.
 */
package de.quatadex.app.domain.models

data class CompatibleCarsDetails(
    val carId: String,
    val name: String?,
    val fuel: String?,
    val manufacturer: String?,
    val build: String?
)
