/*
 * Applies a discount code for the cart screen and moves the discount field through timed states:
 * Loading first, then a success or error state. On success, and on ConditionsNotMet, the field
 * goes back to DefaultState once discountStateDuration has passed in total. Success also rebuilds
 * the cart list from the returned cart, and other errors go through discountErrorMapper.
 */
package app.cart.viewmodel

import app.cart.discount.DiscountState
import app.cart.mapping.DiscountCodeWithError
import app.network.call.CallResult
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.refactor.discount.DiscountStatus
import de.quatadex.app.features.cart.cart.CartViewModel
import kotlinx.coroutines.delay

object AddDiscountCoroutine {
    suspend fun addDiscount(viewModel: CartViewModel, discountCode: String) {
        // The field holds Loading with the entered code for as long as the call runs.
        viewModel.updateDiscountState(
            viewModel.uiState,
            DiscountState.Loading(discountCode)
        )
        val callResult = viewModel.applyDiscountCodeUseCase.execute(discountCode)
        if (callResult is CallResult.Success) {
            val shoppingCart = callResult.value
            val discountState = DiscountState.SuccessState(discountCode)
            val cartItemEntries = viewModel.mapShoppingCartToList(
                shoppingCart,
                discountState
            )
            // Only listOfCartItem is replaced; copy keeps every other field of the current state.
            viewModel.uiState.value = viewModel.uiState.value.copy(listOfCartItem = cartItemEntries)

            // all is true for an empty discount list, so ClearCart is sent only when at least one
            // discount reports BetterExclusiveCodeAlreadyApplied.
            val areDiscountsOkay = shoppingCart.discounts.all {
                it.status != DiscountStatus.BetterExclusiveCodeAlreadyApplied
            }
            if (!areDiscountsOkay) viewModel.sendViewAction(CartViewAction.ClearCart)

            delay(viewModel.discountFeedbackDelay)

            viewModel.sendViewAction(CartViewAction.ShowEmptyCart)

            val discount = shoppingCart.discounts.firstOrNull { it.code == discountCode }

            viewModel.updateLastSeenProductsWithDiscountUseCase.execute(discount?.discountName.orEmpty())
            viewModel.discountCodeTracker(true, discountCode)

            // The two waits add up to discountStateDuration; with a delay of 1000 and a duration
            // of 3000, the state resets 2000 after ShowEmptyCart.
            delay(viewModel.discountStateDuration - viewModel.discountFeedbackDelay)

            viewModel.updateDiscountState(
                viewModel.uiState,
                DiscountState.DefaultState()
            )
        } else if (callResult is CallResult.Failure) {
            val error = callResult.error
            // ConditionsNotMet is shown as a success state of the code, with the same timing as
            // success but no list rebuild and no tracking.
            if (error is AppError.DiscountCodeError.ConditionsNotMet) {
                viewModel.updateDiscountState(
                    viewModel.uiState,
                    DiscountState.SuccessState(discountCode)
                )

                delay(viewModel.discountFeedbackDelay)

                viewModel.sendViewAction(CartViewAction.ShowEmptyCart)

                delay(viewModel.discountStateDuration - viewModel.discountFeedbackDelay)

                viewModel.updateDiscountState(
                    viewModel.uiState,
                    DiscountState.DefaultState()
                )
            } else {
                // Only the second element of the mapped pair reaches the error state.
                val pair = viewModel.discountErrorMapper.map(DiscountCodeWithError(error, discountCode))
                viewModel.updateDiscountState(
                    viewModel.uiState,
                    DiscountState.ErrorState(discountCode, pair.second)
                )
                // Failures are tracked with false, and the error state is left in place, with no
                // reset.
                viewModel.discountCodeTracker(false, discountCode)
            }
        }
    }
}
