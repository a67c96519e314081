/*
 * Handles a promotion's deep-link button click: it records the PROMOTION_DEEPLINK analytics event
 * through the view model's tracker, then emits a DeepLinkButtonClickEvent carrying that promotion.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import app.analytics.AnalyticsEvent
import app.dashboard.DashboardViewAction
import promotion.PromotionBaseUiModel
import app.usecase.AnalyticsTrackers

internal class DeepLinkButtonClickHandler(
    private val receiver: DashboardViewModel,
) : (PromotionBaseUiModel) -> Unit {
    override fun invoke(promotion: PromotionBaseUiModel) {
        AnalyticsTrackers.trackEvent(receiver.trackItemUseCase, AnalyticsEvent.PROMOTION_DEEPLINK)
        receiver.emitAction(DashboardViewAction.DeepLinkButtonClickEvent(promotion))
    }
}
