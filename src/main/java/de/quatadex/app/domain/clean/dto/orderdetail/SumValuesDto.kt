/*
 * Carries an order's summed amounts, each as a gross and net pair, read by Moshi from snake_case
 * JSON keys; any missing key yields null.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Goods, discount and total amounts arrive as Double, while the deposit, bulky, risky and exchange
 * part amounts are Strings that callers must parse before doing arithmetic.
 */
data class SumValuesDto(
    @Json(name = "goods_value_net") val goodsValueNet: Double?,
    @Json(name = "goods_value_gross") val goodsValueGross: Double?,
    @Json(name = "deposit_gross") val depositGross: String?,
    @Json(name = "deposit_net") val depositNet: String?,
    @Json(name = "bulky_goods_gross") val bulkyGoodsGross: String?,
    @Json(name = "bulky_goods_net") val bulkyGoodsNet: String?,
    @Json(name = "risky_goods_gross") val riskyGoodsGross: String?,
    @Json(name = "risky_goods_net") val riskyGoodsNet: String?,
    @Json(name = "discount_gross") val discountGross: Double?,
    @Json(name = "discount_net") val discountNet: Double?,
    @Json(name = "total_discounted_net") val totalDiscountedNet: Double?,
    @Json(name = "total_discounted_gross") val totalDiscountedGross: Double?,
    @Json(name = "exchange_part_value_gross") val exchangePartValueGross: String?,
    @Json(name = "exchange_part_value_net") val exchangePartValueNet: String?
) : Serializable
