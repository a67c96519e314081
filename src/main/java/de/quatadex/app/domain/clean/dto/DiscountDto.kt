/*
 * One discount parsed from JSON: label, value and code, each null when absent.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

data class DiscountDto(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "code") val code: String?
) : Serializable
