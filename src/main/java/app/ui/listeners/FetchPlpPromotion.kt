/*
 * Loads the active promotions, takes the first one found by PromotionHelper, and checks its status
 * against the current shopping cart. The result is published twice: as the raw promotion through
 * plpPromotion, and as a banner model through plpPromotionBanner.
 */
package app.ui.listeners

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import app.productlist.PromotionPlpBannerUiModel
import promotion.PromotionHelper
import app.promotion.ui.PromotionState

internal suspend fun ProductDetailsViewModel.fetchPlpPromotion() {
    val activePromotions = promotionsUseCase.execute()
    val topPromotion = PromotionHelper.findFirstPromotion(activePromotions)
    val cart = getShoppingCart()
    val promotionState = PromotionHelper.checkPromotionStatus(topPromotion, cart)
    // With no promotion the banner is invisible, and activated is true only for ActivatedState.
    val promotionState2 = PromotionPlpBannerUiModel(
        promotion = topPromotion,
        userFacingString = topPromotion?.id.toString(),
        promotionState = promotionState,
        activated = promotionState is PromotionState.ActivatedState,
        visible = topPromotion != null,
        promotionStateLoading = false,
        promotionActivationListener = this::promotionActivationChangeEvent
    )
    plpPromotion.l(topPromotion)
    plpPromotionBanner.l(promotionState2)
}
