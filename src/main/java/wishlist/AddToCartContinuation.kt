package wishlist

import app.cart.request.ShoppingCartApiRequest.CartRelayEvent
import app.network.call.CallResult
import wishlist2.WishlistParty
import app.wishlist.WishlistItemUiModel
import ralravik.AreRalraVikAvailableForGenArtUseCase.AvailabilityParams
import kotlinx.coroutines.delay

/**
 * Adds the product of one wishlist row to the cart.
 *
 * [quantity] is the index into the row's `quantitySpinner`; the entry at that
 * index, without any "+", is the quantity sent to the cart. The row is marked
 * while the request runs; on failure it shows the error, on success it shows
 * [CartRelayEvent.Refreshed] for 500 ms and then [CartRelayEvent.Synced].
 * Afterwards, if complementary products exist for the row's genArt, that
 * genArt is emitted.
 */
internal suspend fun WishlistViewModel.onAddToCartButtonClicked(item: WishlistItemUiModel, quantity: Int) {
    // Example: a spinner of ["1", "2", "10+"] and quantity 2 give 10; an index out of range or a
    // non-number gives 0.
    val actualQuantity = item.quantitySpinner.getOrNull(quantity)?.replace("+", "")?.toIntOrNull() ?: 0
    loadingStateLiveData.value =
        loadingStateLiveData.value?.highlightingItems(CartRelayEvent.Idle) { it.id == item.id }

    withItemById(item.id) {
        trackWishlistItemAddedToCartUseCase.trackAddToCart(
            listOf(it),
            wishlistItems,
            WishlistParty.SingleWishlist
        )

        when (val result = addOrUpdateProductToCartUseCase.execute(
            product = it.product,
            productQuantity = actualQuantity,
            selectedCarId = it.wishlistItem.carId,
            variantId = null,
        )) {
            is CallResult.Failure -> {
                // Inside this lambda, item shadows the parameter and it is still the cached
                // product.
                loadingStateLiveData.value = loadingStateLiveData.value?.highlightingItems(CartRelayEvent.Error(result.error)) { item ->
                    item.id == it.wishlistItem.id
                }
                // On failure the quantity is not updated, and neither Synced nor the complementary
                // lookup follows.
                return@withItemById
            }

            is CallResult.Success -> Unit
        }

        updateQuantity(it.wishlistItem.id, actualQuantity)

        loadingStateLiveData.value = loadingStateLiveData.value?.highlightingItems(CartRelayEvent.Refreshed) { item ->
            item.id == it.wishlistItem.id
        }

        delay(500L)

        loadingStateLiveData.value = loadingStateLiveData.value?.highlightingItems(CartRelayEvent.Synced) { item ->
            item.id == it.wishlistItem.id
        }

        // A null genArt makes this null rather than true, so nothing is emitted.
        val shouldShowRalraVik = item.genArt?.let {
            areRalraVikAvailableForGenArtUseCase.execute(AvailabilityParams(it, item.carId.orEmpty()))
        } == true

        if (shouldShowRalraVik) {
            item.genArt?.let { showRalraVikEvent.emit(it) }
        }
    }
}
