package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.models.refactor.Money
import de.quatadex.app.domain.models.refactor.rounded
import java.math.BigDecimal
import java.util.Currency

object NumericToMoneyModel {
    /**
     * number.toString() turns null into the text "null". Parsing that fails, so a null number ends
     * up as a zero amount.
     */
    fun map(number: Number?, currency: Currency): Money {
        return map(number.toString(), currency)
    }
    /**
     * Text that is null or not numeric falls back to a zero amount. Both results go through
     * rounded().
     */
    fun map(number: String?, currency: Currency): Money {
        return try {
            Money(rounded(BigDecimal(number)), currency)
        } catch (e: Exception) {
            Money(rounded(0.toBigDecimal()), currency)
        }
    }
}
