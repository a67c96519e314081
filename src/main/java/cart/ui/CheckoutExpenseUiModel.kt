/*
 * One checkout expense line; both fields default to empty text.
 */
package cart.ui

data class CheckoutExpenseUiModel(
    val description: String = "",
    val price: String = ""
)
