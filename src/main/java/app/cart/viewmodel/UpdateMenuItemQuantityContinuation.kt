/*
 * Sets a cart item's quantity: it marks the state as loading, fetches the product, sends the
 * parsed quantity to the update use case with the "Cart" label, then marks the state idle.
 */
package app.cart.viewmodel

import app.cart3.ProductCartItemUiModel
import app.network.call.CallResult
import app.network.call.getOrNull
import app.viewaction.ViewState
import de.quatadex.app.features.cart.cart.CartViewModel
import kotlinx.coroutines.flow.update

internal suspend fun updateMenuItemQuantity(
    viewModel: CartViewModel,
    item: ProductCartItemUiModel,
    quantity: String
) {
    viewModel.mutableState.update { it.copy(loading = ViewState.Loading) }
    val productResult = viewModel.getProductUseCase.getProduct(item.productId, item.carId, true)
    val product = productResult.getOrNull()
    if (product != null) {
        // Text that is not an integer, such as "" or "2x", becomes 0.
        val newQuantity = quantity.toIntOrNull() ?: 0
        val useCase = viewModel.updateAmountForProductInCartUseCase
        when (useCase.execute(product, item.cartItemId, newQuantity, "Cart")) {
            // Reload the cart so it shows the quantity the server still has
            is CallResult.Failure -> viewModel.refreshCart()
            is CallResult.Success<*> -> {
            }
        }
    }
    // Reached whether the product was missing or the update failed, so loading ends unless a call
    // throws.
    viewModel.mutableState.update { it.copy(loading = ViewState.Idle) }
}
