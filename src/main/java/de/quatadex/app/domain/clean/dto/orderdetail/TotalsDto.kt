/*
 * Holds an order's money totals, each read by Moshi from the snake_case JSON key named in its
 * @Json annotation; every property is nullable, so an absent or null key gives null.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if SurchargesDto and GrandTotalTaxesDto are
 * Serializable too.
 */
data class TotalsDto(
    @Json(name = "goods_total_gross") val goodsTotalGross: Double?,
    @Json(name = "goods_total_net") val goodsTotalNet: Double?,
    @Json(name = "shipping_cost_gross") val shippingCostGross: Double?,
    @Json(name = "shipping_cost_net") val shippingCostNet: Double?,
    @Json(name = "surcharges") val surcharges: SurchargesDto?,
    @Json(name = "total_discount_gross") val totalDiscountGross: Double?,
    @Json(name = "total_discount_net") val totalDiscountNet: Double?,
    @Json(name = "grand_total_gross") val grandTotalGross: Double?,
    @Json(name = "grand_total_net") val grandTotalNet: Double?,
    @Json(name = "grand_total_taxes") val grandTotalTaxes: List<GrandTotalTaxesDto?>?,
    @Json(name = "payment_total") val paymentTotal: Double?
) : Serializable {}
