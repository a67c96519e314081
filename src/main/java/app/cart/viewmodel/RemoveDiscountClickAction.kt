package app.cart.viewmodel

import app.network.call.CallResult
import app.viewaction.ViewState
import de.quatadex.app.features.cart.cart.CartViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Callback invoked when the user removes a discount code from the cart.
 *
 *  1. Launch a coroutine in [CartViewModel].
 *  2. Run [CartViewModel.removeDiscountFromCartUseCase]\(discountCode).
 *  3. On [CallResult.Success], CAS `viewState` to
 *     `copy(loading = ViewState.ViewStateThird)`, then call
 *     [CartViewModel.updateLastSeenProductsWithDiscountUseCase]\("")
 *     and finally `refreshCart()`.
 *  4. Otherwise, no-op.
 */
internal class RemoveDiscountClickAction(
    private val viewModel: CartViewModel,
    private val discountCode: String,
) : () -> Unit {

    override fun invoke() {
        viewModel.launch {
            val result = viewModel.removeDiscountFromCartUseCase.execute(discountCode)
            if (result is CallResult.Success) {
                // Success sets ViewStateThird before the last-seen update and the refresh. Any
                // other result leaves viewState unchanged and triggers nothing.
                viewModel.viewState.update { s ->
                    s.copy(
                        loading = ViewState.ViewStateThird,
                    )
                }
                // Clearing the code ("") runs before refreshCart in the same coroutine.
                viewModel.updateLastSeenProductsWithDiscountUseCase.execute("")
                viewModel.refreshCart()
            }
        }
    }
}
