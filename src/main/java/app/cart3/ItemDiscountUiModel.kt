/*
 * Discount percent and pre-discount price as display strings, plus a showDiscount flag.
 */
package app.cart3

data class ItemDiscountUiModel(
    val percent: String,
    val priceBeforeDiscount: String,
    val showDiscount: Boolean,
)
