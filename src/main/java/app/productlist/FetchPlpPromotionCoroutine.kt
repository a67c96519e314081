/*
 * Loads the promotions, keeps the first one, and checks its activation against the current
 * shopping cart to build the listing page banner model. The banner is visible only when a
 * promotion was found, and its switch is checked only in the activated state.
 */
package app.productlist

import app.productlist.PromotionUtils as AppUtils
import app.promotion.ui.PromotionState

internal
suspend fun ProductListViewModel2.fetchPlpPromotion() {
    val callResult = promotionsUseCase.execute()
    val promotion = AppUtils.findFirstPromotion(callResult)
    val shoppingCart = getShoppingCart()
    val promotionState = AppUtils.checkPromotionStatus(promotion, shoppingCart)
    val uiModel = PromotionPlpBannerUiModel(
        promotion = promotion,
        promotionId = promotion?.id.toString(),
        activationState = promotionState,
        activationChecked = promotionState is PromotionState.ActivatedState,
        bannerVisible = promotion != null,
        firstInit = false,
        activationChangeListener = ::promotionActivationChangeEvent
    )
    promotionLiveData.l(promotion)
    promotionBannerState.l(uiModel)
}
