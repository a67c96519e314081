/*
 * Holds per-unit amounts with gross and net side by side, each read by Moshi from the snake_case
 * key in its @Json annotation; all properties are nullable, so a missing or null key gives null.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Deposit, bulky-goods, risky-goods and exchange-part values are typed String while the other
 * amounts are Double, so callers must parse them before any arithmetic.
 */
data class UnitValuesDto(
    @Json(name = "rrp_gross") val rrpGross: Double?,
    @Json(name = "rrp_net") val rrpNet: Double?,
    @Json(name = "goods_value_gross") val goodsValueGross: Double?,
    @Json(name = "goods_value_net") val goodsValueNet: Double?,
    @Json(name = "deposit_gross") val depositGross: String?,
    @Json(name = "deposit_net") val depositNet: String?,
    @Json(name = "bulky_goods_gross") val bulkyGoodsGross: String?,
    @Json(name = "bulky_goods_net") val bulkyGoodsNet: String?,
    @Json(name = "risky_goods_gross") val riskyGoodsGross: String?,
    @Json(name = "risky_goods_net") val riskyGoodsNet: String?,
    @Json(name = "discount_gross") val discountGross: Double?,
    @Json(name = "discount_net") val discountNet: Double?,
    @Json(name = "discounted_gross") val discountedGross: Double?,
    @Json(name = "discounted_net") val discountedNet: Double?,
    @Json(name = "exchange_part_value_gross") val exchangePartValueGross: String?,
    @Json(name = "exchange_part_value_net") val exchangePartValueNet: String?
) : Serializable {}
