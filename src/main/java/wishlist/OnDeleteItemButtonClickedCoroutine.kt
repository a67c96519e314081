/*
 * Deletes one wishlist item through the delete use case, then either shows an error banner or
 * refreshes the stored and displayed items and tracks the removal. Loading is posted to
 * screenEventLiveData before the call, and Loaded is posted after it.
 */
package wishlist

import app.network.call.CallResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WishlistViewModel.onDeleteItemButtonClicked(wishlistItem: app.wishlist.WishlistItemUiModel) {
    screenEventLiveData.value = WishlistViewModel.ScreenEvent.Loading
    withItemById(wishlistItem.id) {
        when (val deletionResult =
            deleteWishlistItemUseCase(
                wishlistId = it.wishlistItem.wishlistId,
                wishlistItemId = it.wishlistItem.id,
                productId = it.product.id
            )) {
            is CallResult.Failure -> {
                errorBannerLiveData.value =
                    WishlistViewModel.ErrorBannerState.Shown(deletionResult.error)
                confirmationLiveData.value = WishlistViewModel.ConfirmationState.Hidden
            }
            is CallResult.Success -> {
                replaceItems(deletionResult.value)
                loadingStateLiveData.value = deletionResult.value.groupByWarehouse()
                errorBannerLiveData.value = WishlistViewModel.ErrorBannerState.Hidden
                // Shown only when no items remain, and it passes the login state along.
                confirmationLiveData.value =
                    if (deletionResult.value.isEmpty())
                        WishlistViewModel.ConfirmationState.Visible(isUserLoggedIn)
                    else
                        WishlistViewModel.ConfirmationState.Hidden

                // Tracking runs on the IO dispatcher, and withContext suspends until it ends, so
                // Loaded is posted only after tracking finishes.
                withContext(Dispatchers.IO) {
                    trackWishlistItemRemovedFromCartUseCase.execute(it, wishlistItems)
                }
            }
        }
    }
    // Reached after either branch, so a failed deletion also ends the loading state.
    screenEventLiveData.value = WishlistViewModel.ScreenEvent.Loaded
}
