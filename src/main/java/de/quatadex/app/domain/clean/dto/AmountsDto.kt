/*
 * Serializable holder for money totals that Moshi reads from JSON; each amount arrives as a
 * nullable string, not a number, so callers must parse it and handle missing values.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json

import java.io.Serializable

data class AmountsDto(
    @Json(name = "bulkyGoods")
    val bulkyGoods: String?,
    @Json(name = "goodsTotalGross")
    val goodsTotalGross: String?,
    @Json(name = "grandTotalGross")
    val grandTotalGross: String?,
    @Json(name = "grandTotalNet")
    val grandTotalNet: String?,
    @Json(name = "paymentTotal")
    val paymentTotal: String?,
    @Json(name = "riskyGoods")
    val riskyGoods: String?,
    @Json(name = "shippingTotals")
    val shippingTotals: String?,
    @Json(name = "taxValues")
    val taxValues: List<TaxDto>?,
    @Json(name = "voucher")
    val voucher: DiscountListDto?,
    @Json(name = "discount")
    val discount: DiscountListDto?
) : Serializable
