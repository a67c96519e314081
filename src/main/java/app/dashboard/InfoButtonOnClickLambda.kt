/*
 * Handles a tap on a promotion's info button. It looks up the matching discount in the shopping
 * cart, builds the popup from it, emits that popup together with the tapped view, and then records
 * whether info was available. The result of the discount lookup decides everything after it: the
 * message, the popup and the analytics event.
 */
package app.dashboard

import android.view.View
import app.analytics.AnalyticsEvent
import app.promotions.PromotionInfoPopupUiModel
import app.promotions.PromotionInteractiveUiModel
import app.promotions.PromotionUiModel
import app.usecase.AnalyticsTrackers
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

class InfoButtonOnClickLambda (
   private val promotion: PromotionUiModel,
   private val viewModel: DashboardViewModel,
   private val view: View
) {
    suspend fun invoke(
      
    ) {
        // Only interactive promotions go on; any other promotion produces no popup and no
        // analytics event.
        if (promotion !is PromotionInteractiveUiModel) return
        val cart = viewModel.getShoppingCart()
        // Auto-activated promotions are matched by promotion name, others by promotion code; a
        // null cart gives a null discount.
        val discount: CartDiscount? =
                if (promotion.isAutoActivated) {
                    cart?.findDiscountByPromotionName(promotion.promotionName)
                } else {
                    cart?.findDiscountByPromotionCode(promotion.promotionCode)
                }
        // Fallback text: the not-yet-activated message when no discount was found, otherwise the
        // active-with-no-provided-info message.
        val providedInfoMessage =
                viewModel.resourceProvider
                        .getString(
                                if (discount == null) {
                                    R.string.discount_not_yet_activated_popup_message
                                } else {
                                    R.string.discount_is_active_no_provided_info_popup_message
                                }
                        )
        // A discount popup keeps its own fields and uses the fallback only for missing content.
        // For example, a found discount whose popup has null content shows the active-no-info
        // message. With no discount or no popup, only the fallback content is set.
        val popup =
                discount
                        ?.popup
                        ?.let {
                            PromotionInfoPopupUiModel(
                                header = it.header,
                                content = it.content ?: providedInfoMessage,
                                finePrint = it.finePrint,
                                showPopup = it.showPopup
                            )
                        }
                        ?: PromotionInfoPopupUiModel(
                                header = null,
                                content = providedInfoMessage,
                                finePrint = null,
                                showPopup = null
                        )
        viewModel.emitAction(DashboardViewAction.InfoButtonClickEvent(popup, view))
        // The event depends only on whether a discount was found, so a discount without a popup
        // still counts as info available.
        if (discount == null) {
            AnalyticsTrackers.trackEvent(
                    viewModel.trackItemUseCase,
                    AnalyticsEvent.PROMOTION_INFO_UNAVAILABLE
            )
        } else {
            AnalyticsTrackers.trackEvent(
                    viewModel.trackItemUseCase,
                    AnalyticsEvent.PROMOTION_INFO_AVAILABLE
            )
        }
    }
}
