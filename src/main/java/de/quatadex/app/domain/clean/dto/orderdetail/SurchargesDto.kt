/*
 * Carries an order's surcharge amounts as gross and net pairs, filled by Moshi from snake_case
 * JSON keys.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only paymentNet is a Double; every other amount, paymentGross included, stays a nullable String.
 */
data class SurchargesDto(
    @Json(name = "deposit_gross") val depositGross: String?,
    @Json(name = "deposit_net") val depositNet: String?,
    @Json(name = "bulky_goods_gross") val bulkyGoodsGross: String?,
    @Json(name = "bulky_goods_net") val bulkyGoodsNet: String?,
    @Json(name = "risky_goods_gross") val riskyGoodsGross: String?,
    @Json(name = "risky_goods_net") val riskyGoodsNet: String?,
    @Json(name = "payment_gross") val paymentGross: String?,
    @Json(name = "payment_net") val paymentNet: Double?
) : Serializable
