/*
 * Moshi model of a suggestion; "target_link" may be absent or null.
 */
package de.quatadex.app.domain.models

import com.squareup.moshi.Json

data class SuggestionDto(
    val term: String,
    @Json(name = "target_link") val targetLink: String?
)
