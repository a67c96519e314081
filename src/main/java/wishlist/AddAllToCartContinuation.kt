/*
 * Marks available rows Idle, tracks them with one AllWishlist call, then sends each row to the
 * cart in turn and tags it Refreshed or Error from its own result, before every row and the cart
 * relay become Synced.
 */
package wishlist

import app.cart.request.ShoppingCartApiRequest.CartRelayEvent
import app.network.call.CallResult
import wishlist2.WishlistParty
import app.wishlist.WishlistItemUiModel
import kotlinx.coroutines.delay

/** Adds every available row to the cart one after another, then shows the synced state after 1.5 s. */
internal suspend fun WishlistViewModel.handleOnAddAllToCartButtonClicked() {
    cartUpdateLiveData.value = CartRelayEvent.Idle
    loadingStateLiveData.value = loadingStateLiveData.value?.highlightingItems(CartRelayEvent.Idle) {
        it.isProductAvailable
    }
    // A null state list ends the handler before any tracking or cart call.
    val snapshot = loadingStateLiveData.value ?: return
    val eligibleIds = snapshot.filterIsInstance<WishlistItemUiModel>()
        .filter { it.isProductAvailable }
        .map { it.id }
    // Rows come from wishlistItems and are kept only when their id matches an available row in the
    // snapshot.
    val eligibleItems = wishlistItems.filter { eligibleIds.contains(it.wishlistItem.id) }

    // All rows here; a single row reports SingleWishlist.
    trackWishlistItemAddedToCartUseCase.trackAddToCart(
        eligibleItems,
        wishlistItems,
        WishlistParty.AllWishlist
    )

    eligibleItems.forEach { item ->
        val result = addOrUpdateProductToCartUseCase.execute(
            product = item.product,
            productQuantity = item.wishlistItem.quantity,
            selectedCarId = item.wishlistItem.carId,
            variantId = null,
        )
        // Only this row is re-tagged, so earlier rows keep their own Refreshed or Error tag.
        loadingStateLiveData.value = loadingStateLiveData.value?.highlightingItems(
            when (result) {
                is CallResult.Success -> CartRelayEvent.Refreshed
                is CallResult.Failure -> CartRelayEvent.Error(result.error)
            }
        ) { it.id == item.wishlistItem.id }
    }
    // Set to Refreshed even when some rows failed.
    cartUpdateLiveData.value = CartRelayEvent.Refreshed

    delay(1500L)
    // The always-true predicate also overwrites the Error tags of failed rows.
    loadingStateLiveData.value = loadingStateLiveData.value?.highlightingItems(CartRelayEvent.Synced) { true }
    cartUpdateLiveData.value = CartRelayEvent.Synced
}
