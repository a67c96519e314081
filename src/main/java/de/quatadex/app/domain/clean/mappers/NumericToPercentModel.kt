/*
 * Parses a number or a string into a Percent, falling back to zero.
 */
package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.models.refactor.cart.Percent

object NumericToPercentModel {
    fun map(number: Number?): Percent {
        // A null number becomes "null", fails parsing and yields 0.0.
        return map(number.toString())
    }
    fun map(number: String?): Percent {
        return try {
            Percent(number?.toDouble() ?: 0.0)
        } catch (e: Exception) {
            Percent(0.0)
        }
    }
}
