/*
 * Formats one tax entry for display. The amount goes through NumericToMoneyModel with the order's
 * currency and is rendered as a currency string, and the rate is written as text.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.GrandTotalTaxesDto
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.models.refactor.orderdetail.GrandTotalTaxes
import appsupport.intOrZero
import java.util.Currency

internal object MapperGrandTotalTaxesDtoToModel {

    fun map(from: GrandTotalTaxesDto?, currency: Currency): GrandTotalTaxes {
        return with(from) {
            // The percent sign comes before the number. When intOrZero yields 19, rate becomes
            // "%19", and a null type becomes an empty string.
            GrandTotalTaxes(
                type = this?.type.orEmpty(),
                value = NumericToMoneyModel.map(this?.value, currency).formattedWithCurrency(),
                rate = "%".plus(this?.rate.intOrZero())
            )
        }
    }
}
