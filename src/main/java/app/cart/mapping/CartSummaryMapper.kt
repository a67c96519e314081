/*
 * Maps a cart and a dropshipping flag into the model of the checkout bottom sheet. Every label
 * comes from resourceProvider, and every amount is formatted with formattedWithCurrency. The
 * cart's bottomSheetStateListener is passed through unchanged.
 */
package app.cart.mapping

import app.checkout.sheet.CheckoutBottomSheetUiModel
import app.usecases.UserStatusUseCase
import cart.ui.CheckoutExpenseUiModel
import cart.ui.CheckoutItemUiModel
import cart.ui.CheckoutShippingUiModel
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import resources.ResourceProvider

/**
 * Builds the checkout bottom sheet from the cart and whether a dropshipping item is in it:
 * the total on the checkout button (net for business customers), the extra costs, the discounts
 * and the progress towards free shipping.
 */
class CartSummaryMapper(
    private val resourceProvider: ResourceProvider,
    private val userStatusUseCase: UserStatusUseCase
) {

    fun map(input: Pair<ShoppingCart, Boolean>): CheckoutBottomSheetUiModel {
        val (cart, hasDropshippingItem) = input
        // When userStatusUseCase is enabled, the button shows the net grand total; otherwise it
        // shows the gross one.
        val total = if (userStatusUseCase.isEnabled()) cart.grandTotalNet else cart.grandTotalGross
        // Subtotal and shipping always come first, followed by one row per extra expense in the
        // cart's order. The subtotal row stays gross even when the button shows net.
        val expenses = listOf(
            CheckoutExpenseUiModel(
                resourceProvider.getString(R.string.shoppingcart_summary_subtotal),
                cart.subTotalGross.formattedWithCurrency()
            ),
            CheckoutExpenseUiModel(
                resourceProvider.getString(R.string.shoppingcart_summary_shipping),
                cart.shippingCosts.formattedWithCurrency()
            )
        ) + cart.expenses.map {
            // Each expense's label is the string resource named by its type.
            CheckoutExpenseUiModel(resourceProvider.getString(it.type.labelResId), it.grossValue.formattedWithCurrency())
        }
        // A discount without a value shows an empty amount, and a null global flag counts as not
        // global.
        val discounts = cart.discounts.map {
            CheckoutItemUiModel(
                it.displayName,
                it.code,
                it.value?.formattedWithCurrency().orEmpty(),
                it.isGlobalDiscount == true
            )
        }
        // Free shipping shows the badge; otherwise the text names the amount still missing.
        val shipping = CheckoutShippingUiModel(
            showShipping = true,
            descriptionText = if (cart.isFreeShipping) {
                resourceProvider.getString(R.string.shoppingcart_summary_free_shipping)
            } else {
                // The amount still missing for free shipping is formatted with its currency and
                // inserted into the missing-amount string.
                resourceProvider.getFormattedString(
                    R.string.shoppingcart_summary_free_shipping_missing,
                    cart.amountLackingForFreeShipping.formattedWithCurrency()
                )
            },
            shippingProgress = cart.percentageReachedForFreeShipping().toFloat(),
            showFreeShippingCheckBadge = cart.isFreeShipping,
            showProgressContainer = !cart.isFreeShipping,
            showDropshippingExclusionText = hasDropshippingItem
        )
        return CheckoutBottomSheetUiModel(
            checkoutButtonText = resourceProvider.getFormattedString(
                R.string.shoppingcart_summary_checkout_button,
                total.formattedWithCurrency()
            ),
            listOfExpenses = expenses,
            listOfDiscounts = discounts,
            shippingCosts = shipping,
            bottomSheetStateListener = cart.bottomSheetStateListener
        )
    }
}
