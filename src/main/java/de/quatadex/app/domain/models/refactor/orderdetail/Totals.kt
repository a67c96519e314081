/*
 * Immutable value holder for an order's money totals: gross and net pairs for goods, shipping,
 * discount and grand total, plus surcharges, per-tax breakdown and payment total.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class Totals(
    val goodsTotalGross: Double,
    val goodsTotalNet: Double,
    val shippingCostGross: Double,
    val shippingCostNet: Double,
    val surcharges: Surcharges,
    val totalDiscountGross: Double,
    val totalDiscountNet: Double,
    val grandTotalGross: Double,
    val grandTotalNet: Double,
    val grandTotalTaxes: List<GrandTotalTaxes>,
    val paymentTotal: Double
)
