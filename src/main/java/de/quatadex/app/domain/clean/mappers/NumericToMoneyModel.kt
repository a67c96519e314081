package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.models.refactor.Money
import de.quatadex.app.domain.models.refactor.rounded
import java.math.BigDecimal
import java.util.Currency

object NumericToMoneyModel {
    /**
     * value.toString() turns null into the text "null". Parsing that fails, so a null value ends
     * up as a zero amount.
     */
    fun map(value: Number?, currency: Currency): Money {
        return map(value.toString(), currency)
    }
    /**
     * Text that is null or not numeric falls back to a zero amount. Both results go through
     * rounded().
     */
    fun map(value: String?, currency: Currency): Money {
        return try {
            Money(BigDecimal(value).rounded(), currency)
        } catch (e: Exception) {
            Money(0.toBigDecimal().rounded(), currency)
        }
    }
}
