/*
 * Display state for the checkout shipping section; by default everything is hidden and progress is
 * zero.
 */
package cart.ui

data class CheckoutShippingUiModel(
    val showShipping: Boolean = false,
    val descriptionText: String = "",
    val shippingProgress: Float = 0f,
    val showFreeShippingCheckBadge: Boolean = false,
    val showProgressContainer: Boolean = false,
    val showDropshippingExclusionText: Boolean = false
)
