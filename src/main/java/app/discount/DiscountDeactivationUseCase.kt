/*
 * Removes a promotion code from the cart and tracks a deactivation event only when removal
 * succeeds. Whatever the outcome, it then waits 500 ms and calls the caller's banner-state
 * callback. A null code is sent as an empty string.
 */
package app.discount

import app.analytics.AnalyticsEvent
import app.cart.usecases.RemoveDiscountFromCartUseCase
import kotlinx.coroutines.delay
import app.network.call.CallResult
import app.usecase.AnalyticsTrackers

class DiscountDeactivationUseCase(
    private val removeDiscountFromCartUseCase: RemoveDiscountFromCartUseCase,
    private val trackItemUseCase: AnalyticsTrackers
) {

    suspend fun execute(
        promotionCode: String?,
        checkPromotionBannerState: () -> Unit,
        eventSource: String?
    ) {
        when (removeDiscountFromCartUseCase.execute(promotionCode.orEmpty())) {
            is CallResult.Success -> {
                // Sources other than "PLP" or "PDP", including null, give a null event.
                val promotionDeactivatedEvent = when (eventSource) {
                    "PLP" -> AnalyticsEvent.PROMOTION_DEACTIVATED_PLP
                    "PDP" -> AnalyticsEvent.PROMOTION_DEACTIVATED_PDP
                    else -> null
                }
                trackItemUseCase.trackEvent(promotionDeactivatedEvent)
            }
            is CallResult.Failure -> Unit
        }

        // Runs after both branches, so the banner is refreshed even when removal fails.
        delay(500L)
        checkPromotionBannerState.invoke()
    }
}
