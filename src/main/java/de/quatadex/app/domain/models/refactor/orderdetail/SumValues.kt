/*
 * Net and gross money amounts of an order or line, including discount and discounted totals.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

/**
 * Goods, discount and discounted totals are Doubles, while deposit, bulky, risky and exchange-part
 * amounts are Strings that need parsing before any arithmetic.
 */
data class SumValues(
    val goodsValueNet: Double,
    val goodsValueGross: Double,
    val depositGross: String,
    val depositNet: String,
    val bulkyGoodsGross: String,
    val bulkyGoodsNet: String,
    val riskyGoodsGross: String,
    val riskyGoodsNet: String,
    val discountGross: Double,
    val discountNet: Double,
    val totalDiscountedNet: Double,
    val totalDiscountedGross: Double,
    val exchangePartValueGross: String,
    val exchangePartValueNet: String
)
