/*
 * Re-checks the banner's promotion against the current shopping cart and republishes the banner
 * with updated activation, switch and visibility. When promotionBannerState.d() gives null,
 * buildPromotionBanner supplies the starting state.
 */
package app.productlist

import app.productlist.PromotionUtils as AppUtils
import app.promotion.ui.PromotionState

suspend fun ProductListViewModel2.promotionBannerStateCoroutine() {
    val initialState = promotionBannerState.d() ?: buildPromotionBanner()
    val shoppingCart = getShoppingCart()
    val promotionState = AppUtils.checkPromotionStatus(initialState.promotion, shoppingCart)
    val updatedState = initialState.withActivationState(
        promotionState,
        promotionState is PromotionState.ActivatedState,
        initialState.promotion != null
    )
    promotionBannerState.l(updatedState)
}
