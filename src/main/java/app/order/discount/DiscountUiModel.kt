/*
 * Carries one order discount's description, promotion identifier and amount as strings for
 * display.
 */
package app.order.discount

data class DiscountUiModel(
    val description: String,
    val promotionIdentifier: String,
    val amount: String
)
