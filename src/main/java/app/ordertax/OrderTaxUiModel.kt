/*
 * Pairs a tax rate with its value, both as strings, for OrderTaxView.
 */
package app.ordertax

data class OrderTaxUiModel(val rate: String, val value: String)
