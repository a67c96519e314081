package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One tax line of AmountsDto.taxValues. Like the other amounts there, both arrive as strings.
 */
data class TaxDto(
    @Json(name = "rate") val rate: String?,
    @Json(name = "value") val value: String?
) : Serializable
