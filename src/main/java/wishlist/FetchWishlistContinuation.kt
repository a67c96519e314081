package wishlist

import app.network.call.CallResult
import kotlinx.coroutines.delay
import wishlist.WishlistViewModel.ConfirmationState
import wishlist.WishlistViewModel.ErrorBannerState
import wishlist.WishlistViewModel.ScreenEvent

/**
 * Loads the wishlist and publishes the items, the screen state and the banner states.
 * When the wishlist ends up empty, the screen state goes back to [ScreenEvent.Idle]
 * only after 400 ms.
 */
internal suspend fun WishlistViewModel.fetchWishlist() {
    // The screen state here comes from the items held before this load, not from the ones fetched
    // below.
    screenEventLiveData.postValue(
        if (wishlistItems.isNotEmpty()) ScreenEvent.Content else ScreenEvent.Empty
    )
    errorBannerLiveData.postValue(ErrorBannerState.Hidden)

    when (val result = getWishlistWithProductsUseCase.execute()) {
        is CallResult.Failure ->  {
            replaceItems(emptyList())
            loadingStateLiveData.postValue(emptyList())
            errorBannerLiveData.postValue(ErrorBannerState.Shown(result.error))
            confirmationLiveData.postValue(ConfirmationState.Hidden)
        }
        is CallResult.Success -> {
            replaceItems(result.value)
            loadingStateLiveData.postValue(result.value.groupByWarehouse())
            confirmationLiveData.postValue(if (result.value.isEmpty()) {
                ConfirmationState.Visible(isUserLoggedIn)
            } else ConfirmationState.Hidden)
        }
    }

    // Checked after the result is applied above, so this sees the freshly loaded items.
    if (wishlistItems.isEmpty()) {
        // Wait before going idle when the wishlist is empty.
        delay(400L)
    }
    screenEventLiveData.postValue(ScreenEvent.Idle)
}
