/*
 * Maps stock-availability codes to a fallback label string and a label color. Each LimitedStock
 * constant shares its code and resources with its plain counterpart, and fromValue never returns
 * one.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.R

import java.util.Locale

enum class Availability(
    val value: String,
    val fallbackTextResId: Int,
    val labelColorResId: Int,
) {
    Instant(
        "INSTANT",
        R.string.product_label_stock_available,
        R.color.product_stock_state_available,
    ),
    InstantLimitedStock(
        "INSTANT",
        R.string.product_label_stock_available,
        R.color.product_stock_state_available,
    ),
    Available2to3Workdays(
        "2to3workdays",
        R.string.product_label_stock_available_soon,
        R.color.product_stock_state_available,
    ),
    Available3to4Workdays(
        "3to4workdays",
        R.string.product_label_stock_available_soon_3_to_4,
        R.color.product_stock_state_available,
    ),
    Available2to4Weeks(
        "2to4weeks",
        R.string.product_label_stock_available_soon_2_to_4,
        R.color.semantic_yellow,
    ),
    Available2to4WeeksLimitedStock(
        "2to4weeks",
        R.string.product_label_stock_available_soon_2_to_4,
        R.color.semantic_yellow,
    ),
    NotAvailable(
        "NOTAVAILABLE",
        R.string.product_label_stock_not_available,
        R.color.semantic_yellow,
    ),
    NotAvailableLimitedStock(
        "NOTAVAILABLE",
        R.string.product_label_stock_not_available,
        R.color.semantic_yellow,
    );

    /**
     * This field is mutable but lives on a shared enum constant, so a value set here is seen by
     * every user of that constant.
     */
    var labelText : String? = null

    companion object {
        /**
         * The code is uppercased with the English locale so mixed case matches. For example,
         * "2to4weeks" becomes "2TO4WEEKS" and gives Available2to4Weeks. An empty string,
         * "NOTAVAILABLE" or any unknown code gives NotAvailable.
         */
        fun fromValue(value: String): Availability = when (value.uppercase(Locale.ENGLISH)) {
            "INSTANT" -> Instant
            "2TO4WEEKS" -> Available2to4Weeks
            "3TO4WORKDAYS" -> Available3to4Workdays
            "2TO3WORKDAYS" -> Available2to3Workdays
            else -> NotAvailable
        }
    }
}
