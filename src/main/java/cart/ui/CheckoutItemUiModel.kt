/*
 * One checkout line with preformatted text and a highlight flag.
 */
package cart.ui

class CheckoutItemUiModel(
    val description: String,
    val code: String,
    val price: String,
    val highlighted: Boolean
)
