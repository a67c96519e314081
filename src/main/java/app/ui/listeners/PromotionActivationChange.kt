/*
 * Activates or deactivates a promotion from the product detail page, depending on the flag given.
 * A null promotion state does nothing. Both paths pass the view model's banner-state check as a
 * callback and tag the call with the region "PDP".
 */
package app.ui.listeners

import app.discount.DiscountActivationUseCase
import app.productlist.PromotionPlpBannerUiModel
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

class PromotionActivationChange(
    private val promotionState: PromotionPlpBannerUiModel?,
    private val activate: Boolean,
    private val viewModel: ProductDetailsViewModel
) {
    suspend operator fun invoke() {
        promotionState?.let {
            if (activate) {
                // Activation receives the whole banner state plus the LiveData to report into and
                // a way to fetch the cart.
                viewModel.discountActivationUseCase.execute(
                    DiscountActivationUseCase.Params(
                        bannerState = it,
                        onVoucherCodesInvalidated = viewModel::checkPlpPromotionBannerState,
                        promotionActivationLiveData = viewModel.promotionActivationLiveData,
                        getCart = viewModel::getShoppingCart,
                        region = "PDP"
                    )
                )
            } else {
                // Deactivation needs only the promotion code, which is passed on even when null.
                viewModel.discountDeactivationUseCase.execute(
                    it.promotion?.promotionCode,
                    viewModel::checkPlpPromotionBannerState,
                    region = "PDP"
                )
            }
        }
    }
}
