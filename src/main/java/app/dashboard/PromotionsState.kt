/*
 * Promotions section state: nothing to show, loading, or shown with its list.
 */
package app.dashboard

import app.promotions.PromotionUiModel

sealed class PromotionsState {
    object Empty : PromotionsState()
    data class Shown(val promotions: List<PromotionUiModel>) : PromotionsState()
    object Loading : PromotionsState()

}
