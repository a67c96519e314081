/*
 * Resets the activation button on each interactive promotion, but only while promotions are shown.
 * Its visibility comes from PriceCalculator checking the shopping cart against the promotion code,
 * and its label from discountActivationLabel. The rebuilt list goes to setPromotionItems.
 */
package app.dashboard

import pricing.PriceCalculator
import app.promotions.PromotionInteractiveUiModel
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

internal suspend fun DashboardViewModel.setActivationButtonStateAsDefault() {
    val promotionsShownState = uiState.value.promotionState

    if (promotionsShownState !is PromotionsState.Shown) {
        return
    }

    // Items that are not interactive are passed through unchanged, so list order and size are
    // kept.
    promotionsShownState.promotions.map {
        if (it is PromotionInteractiveUiModel) {
            it.copy(
                discountActivationButtonVisible = PriceCalculator.isDiscountActivationAvailable(
                    getShoppingCart(),
                    it.promotionCode
                ),
                progressButtonState = discountActivationLabel()
            )
        } else it
    }.let {
        setPromotionItems(this, it)
    }
}
