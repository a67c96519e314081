/*
 * Handles a promotion's activation button click by launching a coroutine on the view model that
 * runs onPromotionActivationButtonClickedLambda for that promotion, so the click itself returns
 * without waiting.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import dashboard.onPromotionActivationButtonClickedLambda
import kotlinx.coroutines.launch
import promotion.PromotionBaseUiModel

internal class PromotionActivationClickHandler(
    private val receiver: DashboardViewModel,
) : (PromotionBaseUiModel) -> Unit {
    override fun invoke(promotion: PromotionBaseUiModel) {
        receiver.launch {
            onPromotionActivationButtonClickedLambda(promotion, receiver)
        }
    }
}
