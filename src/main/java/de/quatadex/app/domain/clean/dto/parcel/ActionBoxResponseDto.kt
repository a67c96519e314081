/*
 * Describes a parcel's action box: its type, two labels, and the optional nested date info that
 * Moshi decodes through ActionBoxInfoResponseDto.
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class ActionBoxResponseDto(
    @Json(name = "type")
    val type: String?,
    @Json(name = "label")
    val label: String?,
    @Json(name = "servicePluginLabel")
    val servicePluginLabel: String?,
    @Json(name = "info")
    val info: ActionBoxInfoResponseDto?
)
