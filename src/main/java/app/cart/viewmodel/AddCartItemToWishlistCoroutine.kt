/*
 * Adds one cart entry to the wishlist through the view model's use case, then reports the outcome
 * as a message action; only on success does it also refresh the cart and send a wishlist tracking
 * event.
 */
package app.cart.viewmodel

import app.cart3.ProductCartItemUiModel
import app.network.call.CallResult
import de.quatadex.app.R
import de.quatadex.app.features.cart.cart.CartViewModel

object AddCartItemToWishlistCoroutine {
    suspend fun addCartItemToWishlist(cartItem: ProductCartItemUiModel, viewModel: CartViewModel) {
        // An amount that is not a whole number, such as "2.5" or blank, counts as 1, and the same
        // qty goes to both the add call and the tracker.
        val qty = cartItem.amount.toIntOrNull() ?: 1
        val callResult = viewModel.addToWishlistUseCase.execute(
            cartItem.productId,
            qty,
            cartItem.carId,
            cartItem.isUniversal
        )
        // A result that is neither Failure nor Success sends no action.
        if (callResult is CallResult.Failure) viewModel.sendViewAction(
            CartViewAction.ShowMessageResource(
                R.string.shoppingcart_menu_wishlist_feedback_add_failure
            )
        )
        else if (callResult is CallResult.Success) {
            viewModel.sendViewAction(
                CartViewAction.ShowMessageResource(
                    R.string.shoppingcart_menu_wishlist_feedback_add_successful
                )
            )
            viewModel.refreshCart()
            viewModel.trackWishlistUseCase.execute(
                true,
                cartItem.productId,
                cartItem.carId,
                qty
            )
        }
    }
}
