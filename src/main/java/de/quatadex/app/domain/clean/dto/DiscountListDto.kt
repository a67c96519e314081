/*
 * Wraps the JSON discounts array, which is null when the key is missing.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

data class DiscountListDto(
    @Json(name = "discounts") val discounts: List<DiscountDto>?
) : Serializable
