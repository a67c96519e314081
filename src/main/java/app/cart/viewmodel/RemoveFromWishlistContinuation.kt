/*
 * Removes a cart item's product, identified by product id and car id, from the wishlist and
 * reports the outcome as a snackbar message action. Only on success does it also refresh the cart
 * and record the removal through the tracking use case.
 */
package app.cart.viewmodel

import app.cart3.ProductCartItemUiModel
import app.network.call.CallResult
import de.quatadex.app.R
import de.quatadex.app.features.cart.cart.CartViewModel

internal suspend fun removeFromWishlist(viewModel: CartViewModel, item: ProductCartItemUiModel) {
    when (val result = viewModel.productImageRepository.removeFromWishList(item.productId, item.carId)) {
        is CallResult.Failure -> {
            viewModel.emitAction(
                CartViewAction.ShowMessageResource(R.string.shoppingcart_menu_wishlist_feedback_remove_failure)
            )
        }
        is CallResult.Success<*> -> {
            viewModel.emitAction(
                CartViewAction.ShowMessageResource(R.string.shoppingcart_menu_wishlist_feedback_remove_successful)
            )
            viewModel.refreshCart()
            viewModel.trackAddOrRemoveCartItemToWishlistUseCase.execute(false, item.productId, item.carId, 0)
        }
    }
}
