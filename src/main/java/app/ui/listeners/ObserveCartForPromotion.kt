/*
 * Watches the shopping cart stream and, whenever a cart is present while a promotion banner is
 * visible, rechecks the banner state and refreshes the cart. The call suspends for as long as the
 * stream keeps emitting.
 */
package app.ui.listeners

import app.network.call.getOrNull
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

class ObserveCartForPromotion(
    private val viewModel: ProductDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel.observeCartUseCase.execute().collect {
            val cart = it.getOrNull()
            if (cart is ShoppingCartState.HasCart) {
                // The banner state is read from LiveData at each emission, so only its current
                // value counts; a null value or a hidden banner skips both calls.
                viewModel.promotionPlpBannerLiveData.value?.let {
                    if (it.promotion != null && it.bannerVisible) {
                        viewModel.checkPlpPromotionBannerState()
                        viewModel.refreshCart()
                    }
                }
            }
        }
    }
}
