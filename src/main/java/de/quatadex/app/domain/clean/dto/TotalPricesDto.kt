package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Line totals of an ordered product (DeliveryDto.OrderProductDto.totalPrices). Amounts stay
 * unparsed strings.
 */
data class TotalPricesDto(
    @Json(name = "gross") val gross: String?,
    @Json(name = "net") val net: String?
) : Serializable
