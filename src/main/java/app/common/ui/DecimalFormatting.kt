package app.common.ui

import java.text.NumberFormat

/** The one-decimal number format of the price texts (PriceFormats.decimalFormatter). */
fun decimalFormat(): NumberFormat = PriceFormats.decimalFormatter.value
