/*
 * Request body carrying a list of genArt strings, written under the JSON key genArts.
 */
package de.quatadex.app.domain.clean.dto.customer

import com.squareup.moshi.Json

data class OeNumberGenArtRequestDto(
        @Json(name = "genArts") val genArts: List<String>
)
