/*
 * One image from JSON: its URL and alt text, both nullable.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

data class ImageDto(
    @Json(name = "alt") val alt: String?,
    @Json(name = "url") val url: String?
) : Serializable
