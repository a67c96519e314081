/*
 * Builds the cart's Tax model from the DTO's tax rate and tax amount, and resolves the currency
 * from the cart itself.
 */
package de.quatadex.app.domain.clean.mappers.cart

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.refactor.Tax
import de.quatadex.app.domain.models.refactor.cart.Percent

object ShoppingCartDtoToTaxModel {

    fun map(dto: ShoppingCartDto): Tax {
        val currency = StringToCurrencyModel.map(dto.currency)
        // One Percent supplies both rate and label, so the two always agree.
        val percent = Percent(value = dto.taxRate)
        // taxValue is converted to Double before mapping, and the resulting Money uses the cart's
        // currency.
        val value = NumericToMoneyModel.map(value = dto.taxValue.toDouble(), currency = currency)
        return Tax(
            label = percent.displayValue,
            value = value,
            rate = percent
        )
    }
}
