/*
 * Holds the date parts and caption of an action box, each read by Moshi as a nullable string.
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class ActionBoxInfoResponseDto(
    @Json(name = "dateOfMonth")
    val dateOfMonth: String?,
    @Json(name = "dayOfWeek")
    val dayOfWeek: String?,
    @Json(name = "month")
    val month: String?,
    @Json(name = "caption")
    val caption: String?
)
