/*
 * Holds the checkout sheet's button text, expense and discount lists, shipping costs and an
 * optional callback for sheet state changes, all with empty or null defaults.
 */
package app.checkout.sheet

import cart.ui.CheckoutExpenseUiModel
import cart.ui.CheckoutItemUiModel
import cart.ui.CheckoutShippingUiModel

data class CheckoutBottomSheetUiModel(
    val checkoutButtonText: String = "",
    val listOfExpenses: List<CheckoutExpenseUiModel> = emptyList(),
    val listOfDiscounts: List<CheckoutItemUiModel> = emptyList(),
    val shippingCosts: CheckoutShippingUiModel = CheckoutShippingUiModel(),
    val bottomSheetStateListener: ((state: Int) -> Unit)? = null
)
