/*
 * Carries an already formatted price, an optional discount text and whether to show it.
 */
package app.cart3

data class RrpPriceUiModel(
    val price: String,
    val DiscountPercentage: String?,
    val showRrp: Boolean,
)
