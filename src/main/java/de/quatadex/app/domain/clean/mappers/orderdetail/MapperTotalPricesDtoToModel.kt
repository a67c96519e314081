/*
 * Assembles the Totals model from a possibly null totals DTO, converting the flat amounts with
 * doubleOrZero and handing the nested surcharges and tax entries to their own mappers.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import appsupport.doubleOrZero
import de.quatadex.app.domain.clean.dto.orderdetail.TotalsDto
import de.quatadex.app.domain.models.refactor.orderdetail.Totals
import java.util.Currency

object MapperTotalPricesDtoToModel {

    /**
     * The currency is used only for the tax entries; surcharges are still mapped when the DTO is
     * null.
     */
    fun map(from: TotalsDto?, currency: Currency) = Totals(
        goodsTotalGross = from?.goodsTotalGross.doubleOrZero(),
        goodsTotalNet = from?.goodsTotalNet.doubleOrZero(),

        shippingCostGross = from?.shippingCostGross.doubleOrZero(),
        shippingCostNet = from?.shippingCostNet.doubleOrZero(),

        surcharges = MapperSurchargesDtoToModel.map(from?.surcharges),

        totalDiscountGross = from?.totalDiscountGross.doubleOrZero(),
        totalDiscountNet = from?.totalDiscountNet.doubleOrZero(),

        grandTotalGross = from?.grandTotalGross.doubleOrZero(),
        grandTotalNet = from?.grandTotalNet.doubleOrZero(),

        grandTotalTaxes = from?.grandTotalTaxes?.map {
            // Tax entries keep their list order; a missing list or DTO gives an empty list.
            MapperGrandTotalTaxesDtoToModel.map(it, currency)
        } ?: emptyList(),

        paymentTotal = from?.paymentTotal.doubleOrZero()
    )
}
