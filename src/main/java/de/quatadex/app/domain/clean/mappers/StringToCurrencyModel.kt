/*
 * Resolves a currency code, falling back to euros whenever the lookup throws, including on null.
 */
package de.quatadex.app.domain.clean.mappers

import java.util.Currency

object StringToCurrencyModel {
    fun map(value: String?): Currency {
        return try {
            Currency.getInstance(value)
        } catch (e: Exception) {
            Currency.getInstance("EUR")
        }
    }
}
