/*
 * Gross and net surcharge amounts for deposit, bulky goods, risky goods and payment.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

/**
 * All amounts are Strings except paymentNet, which is a Double.
 */
data class Surcharges(
    val depositGross: String,
    val depositNet: String,
    val bulkyGoodsGross: String,
    val bulkyGoodsNet: String,
    val riskyGoodsGross: String,
    val riskyGoodsNet: String,
    val paymentGross: String,
    val paymentNet: Double
)
