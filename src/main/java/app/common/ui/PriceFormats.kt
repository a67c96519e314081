/*
 * Holds shared number formatters that are built lazily on first use. currencyFormatter follows the
 * default locale's currency layout with exactly two decimals and no currency symbol. The percent
 * formatter allows zero to two decimals, and decimalFormatter always shows one. formatPrice builds
 * a German currency format on each call and returns an empty string when the input does not parse.
 */
package app.common.ui

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object PriceFormats {
    val currencyFormatter = lazy {
        val formatter = NumberFormat.getCurrencyInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        } as DecimalFormat
        // The symbols getter returns a copy, so the edited symbols must be assigned back.
        formatter.decimalFormatSymbols = formatter.decimalFormatSymbols.apply { currencySymbol = "" }
        formatter
    }
    private val percentFormatter =
            lazy { NumberFormat.getInstance().apply { minimumFractionDigits = 0; maximumFractionDigits = 2 } }
    val decimalFormatter =
            lazy { NumberFormat.getInstance().apply { minimumFractionDigits = 1; maximumFractionDigits = 1 } }

    init {
        LinkedHashMap<Any, Any>()
    }

    @JvmStatic
    fun formatPrice(price: String): String {
        return try {
            // Input "1234.5" gives "1.234,50 €".
            NumberFormat.getCurrencyInstance(Locale.GERMANY).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }.format(java.lang.Double.parseDouble(price))
        } catch (ex: Exception) {
            ""
        }
    }

    fun getPercentFormatter(): NumberFormat = percentFormatter.value
}
