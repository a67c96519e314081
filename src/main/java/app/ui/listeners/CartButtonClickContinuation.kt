/*
 * Adds a product to the cart from the product detail screen and then runs follow-ups that depend
 * on the result and on where the user came from. Before the cart call, it asks
 * ralraVikAvailabilityUseCase whether the product's genart number qualifies. A successful add is
 * tracked with the selected car, and a qualifying product then gets a delayed ralraVikEvent call.
 * When the origin is the wishlist, a separate coroutine fetches bookmarked products and reports
 * the addition through wishlistUpdater.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import ralravik.AreRalraVikAvailableForGenArtUseCase
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.call.CallResult
import app.pagetype.ProductDetailPageType
import app.support.DateFormatUtils
import java.util.Date
import wishlist.model.ProductWishlist
import wishlist.model.WishlistItem

internal suspend fun ProductDetailsViewModel.cartButtonClickContinuation(
    cartItem: ProductDetailsUiModel,
    quantity: Int,
    origin: ProductDetailPageType
) {
    val product = cartItem.product
    val cartId = cartItem.cartEntry?.id

    // The check runs before the add; a product without a genart number counts as false, and a
    // missing cart entry passes an empty cart id.
    val hasGarleLio =
        product.genartNumber?.let { genArtNumber ->
            ralraVikAvailabilityUseCase.execute(
                AreRalraVikAvailableForGenArtUseCase.AvailabilityParams(
                    genArtNumber,
                    cartId.orEmpty()
                )
            )
        } ?: false

    // cartId stays null when the product has no cart entry yet.
    val result = addToCartUseCase.execute(
        product = product,
        quantity = quantity,
        cartId = cartId,
        cartOperationSrc = "PDP"
    )

    when (result) {
        is CallResult.Failure -> {
            // With a null errorHandler the failure goes unreported, and the wishlist step below
            // still runs.
            errorHandler?.showError(result.error)
        }
        is CallResult.Success -> {
            addToCartTracker.track(
                selectedCar = garageInteractor.currentState().selectedCar,
                result.result.cart
            )
            if (hasGarleLio) {
                // The suspension lasts 700 ms before the event, so this function returns only
                // after the wait.
                delay(700)
                product.genartNumber?.let { ralraVikEvent.a(it) }
            }
        }
    }

    if (origin == ProductDetailPageType.WISHLIST) {
        // Launched in viewModelScope, so the caller does not wait for it, and it is cancelled
        // along with the view model; a non-success result does nothing.
        this.viewModelScope.launch {
            when (val wishlistResult = bookmarkedProductsUseCase.execute()) {
                is CallResult.Success -> {
                    val products = listOf(product)
                    val bookMarked = wishlistResult.result
                    val selectedCar = garageInteractor.currentState().selectedCar

                    val wishList = products.map { prod ->
                        val wishlistItem = WishlistItem(
                            id = prod.id,
                            wishListId = "",
                            productId = prod.id,
                            carId = selectedCar?.carId.orEmpty(),
                            quantity = quantity,
                            timestamp = Date().time,
                            group = DateFormatUtils.wishlistGroup(
                                (!prod.isUniversal && !selectedCar?.carId.isNullOrEmpty()),
                                selectedCar
                            )
                        )

                        ProductWishlist(wishlistItem, prod)
                    }

                    wishlistUpdater.trackAddToCart(wishList, bookMarked, 1)
                }
            }

        }
    }
}
