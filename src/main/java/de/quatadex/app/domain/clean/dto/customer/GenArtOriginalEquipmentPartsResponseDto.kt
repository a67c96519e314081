/*
 * Pairs one genArt value with its part numbers, which are read from the snake_case JSON key
 * part_numbers.
 */
package de.quatadex.app.domain.clean.dto.customer

import com.squareup.moshi.Json

data class GenArtOriginalEquipmentPartsResponseDto(
        @Json(name = "genArt") val genArt: String,
        @Json(name = "part_numbers") val partNumbers: List<String>
)
