/*
 * Activates an interactive promotion's discount code in the cart and moves its button through
 * progress to a final state. The button shows progress during the use case call. A success ends on
 * the drawable state with a PROMOTION_ACTIVATED event, while an invalid code restores the
 * activation label and emits an alert instead.
 */
package app.dashboard

import app.analytics.AnalyticsEvent
import app.network.call.CallResult
import app.promotions.PromotionInteractiveUiModel
import app.promotions.PromotionUiModel
import xg.ButtonViewState
import app.usecase.AnalyticsTrackers
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.delay

class OnPromotionActivationButtonClickedLambda (
   private val promotion: PromotionUiModel,
   private val viewModel: DashboardViewModel
) {
    suspend fun invoke(
      
    ) {
        // Promotions that are not interactive return before the button changes.
        val interactivePromotion = promotion as? PromotionInteractiveUiModel ?: return
        viewModel.updateItemCartState(promotion.itemId, ButtonViewState.ShowProgress())
        // Both handled result types wait 500 ms before the button changes, so progress stays up
        // for that long after the call returns.
        when (val result = viewModel.addDiscountToCartUseCase.execute(interactivePromotion.promotionCode)) {
            is CallResult.Success -> delay(500L)
            is CallResult.Failure -> {
                delay(500L)
                // Only an invalid code is reported; any other failure is shown as activated
                if (result.error is AppError.DiscountCodeError.InvalidDiscountCode) {
                    viewModel.updateItemCartState(promotion.itemId, viewModel.discountActivationLabel())
                    val titleResource = R.string.promotion_code_invalid
                    val messageResource = R.string.promotion_code_invalid_description
                    // The alert title and message are resolved here; a null promotion code is
                    // formatted as an empty string.
                    viewModel.emitAction(
                            DashboardViewAction.ShowActivationAlertMessage(
                                    viewModel.resourceProvider.getString(titleResource),
                                    viewModel.resourceProvider.getFormattedString(
                                            messageResource,
                                            interactivePromotion.promotionCode ?: ""
                                    )
                            )
                    )
                    // Returning here skips the drawable state and the activation event.
                    return
                }
            }
            else -> return
        }
        viewModel.updateItemCartState(promotion.itemId, ButtonViewState.ShowDrawable())
        AnalyticsTrackers.trackEvent(
                viewModel.trackItemUseCase,
                AnalyticsEvent.PROMOTION_ACTIVATED
        )
    }
}
