package app.cart.viewmodel

import app.cart3.ProductCartItemUiModel
import app.network.call.CallResult
import app.network.call.getOrNull
import app.viewaction.ViewState
import de.quatadex.app.features.cart.cart.CartViewModel
import kotlinx.coroutines.flow.update
import app.usecases.execute
import kotlinx.coroutines.launch

/**
 * Callback invoked when the user removes an item from the cart.
 *
 *  1. Launch a coroutine in [CartViewModel].
 *  2. Resolve `conciseProduct` via
 *     [CartViewModel.getProductUseCase]\(productId, carId,
 *     isCompatibilityCode = true) — `?: return@launch`.
 *  3. CAS `viewState` to `copy(loading = ViewState.ViewStateThird)`.
 *  4. Run [CartViewModel.deleteCartItemUseCase]\(conciseProduct,
 *     cartItemId, "Cart").
 *  5. On [CallResult.Failure], `refreshCart()`.
 *  6. CAS `viewState` back to `copy(loading = ViewState.ViewStateSecond)`.
 *  7. Track the removal with productId, carId and quantity.
 */
internal class RemoveCartItemClickAction(
    private val viewModel: CartViewModel,
    private val item: ProductCartItemUiModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.launch {
            // An unresolved product ends the coroutine before any state change, delete or
            // tracking.
            val conciseProduct = viewModel.getProductUseCase.getProduct(
                productId = item.productId,
                countryCode = item.carId,
                refresh = true,
            ).getOrNull() ?: return@launch

            // ViewStateThird is held for the whole delete call.
            viewModel.viewState.update { s ->
                s.copy(
                    loading = ViewState.ViewStateThird,
                )
            }

            val result = viewModel.deleteCartItemUseCase.execute(
                conciseProduct,
                item.cartItemId,
                "Cart",
            )
            // A refresh runs only on Failure. A success result gets no refresh here.
            if (result is CallResult.Failure) {
                viewModel.refreshCart()
            }

            // This reset runs whatever the delete result was.
            viewModel.viewState.update { s ->
                s.copy(
                    loading = ViewState.ViewStateSecond,
                )
            }
            // Removal is tracked even when the delete failed. A missing or non-numeric amount is
            // reported as quantity 0.
            viewModel.trackRemoveCartItem.execute(
                productId = item.productId,
                couponAppStoreProductId = item.carId,
                quantity = item.amount?.toIntOrNull() ?: 0,
            )
        }
    }
}
