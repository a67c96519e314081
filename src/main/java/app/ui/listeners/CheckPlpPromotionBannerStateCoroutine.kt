/*
 * Updates the promotion banner for the product list. It takes the published banner, or builds one
 * if none is published yet, checks its promotion against the fetched cart, and publishes the
 * updated banner.
 */
package app.ui.listeners

import app.promotion.PromotionService
import app.promotion.ui.PromotionState
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

suspend fun ProductDetailsViewModel.checkPlpPromotionBannerState() {
    val currentPlpBanner = promotionBannerLiveData.value ?: buildPromotionPlpBanner()
    val cart = fetchShoppingCart()
    val promotionState = PromotionService.checkPromotionStatus(currentPlpBanner.promotion, cart)
    // The second flag is true only for an activated state. The third records whether the banner
    // carries a promotion at all.
    promotionBannerLiveData.value = currentPlpBanner
        .withActivationState(
            promotionState,
            promotionState is PromotionState.ActivatedState,
            currentPlpBanner.promotion != null
        )
}
