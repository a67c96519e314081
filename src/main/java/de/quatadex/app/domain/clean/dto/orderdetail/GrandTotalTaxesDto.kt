/*
 * One tax entry of an order's grand total as Moshi parses it, with an integer rate.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

data class GrandTotalTaxesDto(
    @Json(name = "type") val type: String?,
    @Json(name = "value") val value: Double?,
    @Json(name = "rate") val rate: Int?,
) : Serializable
