/*
 * Adds a promotion's discount code to the shopping cart and reports the outcome through the
 * caller's hooks bundled in DiscountActivationParams. execute calls the add use case, waits 500
 * ms, then reloads the cart through the supplied loader. An invalid-code failure publishes an
 * invalid-code popup and refreshes the banner state without tracking anything. Success, and any
 * other failure, go through applyActivationResult. That method builds the popup from the cart's
 * matching discount, falling back to string resources, then refreshes the banner and tracks an
 * activation event.
 */
package app.discount

import app.analytics.AnalyticsEvent
import app.productlist.PromotionPlpBannerUiModel
import app.cart.usecases.AddDiscountToCartUseCase
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import kotlinx.coroutines.delay
import app.common.ui.SingleLiveEvent
import app.network.call.CallResult
import app.promotions.PromotionInfoPopupUiModel
import resources.ResourceProvider
import app.usecase.AnalyticsTrackers

class DiscountActivationUseCase(
    private val addDiscountToCartUseCase: AddDiscountToCartUseCase,
    private val resourceProvider: ResourceProvider,
    private val trackItemUseCase: AnalyticsTrackers
) {

    /**
     * Caller-owned hooks: the single-live event receives the popup model, the callback
     * re-evaluates banner state, and the loader supplies the cart after the change.
     */
    data class DiscountActivationParams(
        val promotionItem: PromotionPlpBannerUiModel,
        val checkPromotionBannerState: () -> Unit,
        val promotionActivationLiveData: SingleLiveEvent<Any>,
        val getShoppingCart: suspend () -> ShoppingCart?,
        val eventSource: String
    )

    private fun applyActivationResult(
        params: DiscountActivationParams,
        shoppingCart: ShoppingCart?
    ) {
        /**
         * A missing promotion code searches with an empty string; a null cart or no matching
         * discount leads to the resource fallback texts.
         */
        val activeDiscount = shoppingCart?.findDiscountByPromotionCode(
            params.promotionItem.promotion?.promotionCode ?: ""
        )
        /**
         * The discount's popup texts, with null turned into empty strings, win over the default
         * success title and content.
         */
        val (header, content) = activeDiscount?.popup
            ?.let { it.header.orEmpty() to it.content.orEmpty() }
            ?: (resourceProvider.getString(
                R.string.discount_banner_plp_success_message_title
            ) to resourceProvider.getString(
                R.string.discount_banner_plp_success_message_content
            ))

        val appliedPromo = activeDiscount?.popup?.let {
            // Uses the discount's own header, fine print and show flag; when its content is null,
            // the content from the pair above (an empty string here) is used.
            PromotionInfoPopupUiModel(it.header, it.content ?: content, it.finePrint, it.showPopup)
        } ?: PromotionInfoPopupUiModel(header, content, null, null)

        params.promotionActivationLiveData.setValue(
            appliedPromo
        )

        params.checkPromotionBannerState.invoke()
        /**
         * Only "PLP" and "PDP" map to an event; any other source passes null to trackEvent.
         */
        val promotionActivatedEvent = when (params.eventSource) {
            "PLP" -> AnalyticsEvent.PROMOTION_ACTIVATED_PLP
            "PDP" -> AnalyticsEvent.PROMOTION_ACTIVATED_PDP
            else -> null
        }
        trackItemUseCase.trackEvent(promotionActivatedEvent)
    }

    suspend fun execute(
        params: DiscountActivationParams
    ) {
        val discountCode = params.promotionItem.promotion?.promotionCode ?: ""
        when (val useCaseResult = addDiscountToCartUseCase.execute(discountCode)) {
            is CallResult.Failure -> {
                delay(500L)
                val shoppingCart = params.getShoppingCart()
                // Only InvalidDiscountCode gets its own popup; every other error is treated like
                // success and reported from the reloaded cart.
                when (useCaseResult.error) {
                    is AppError.DiscountCodeError.InvalidDiscountCode -> {
                        params.promotionActivationLiveData.setValue(
                            PromotionInfoPopupUiModel(
                                resourceProvider.getString(R.string.promotion_code_invalid),
                                resourceProvider.getString(
                                    R.string.promotion_code_invalid_description,
                                    discountCode
                                ),
                                null,
                                null
                            )
                        )
                        // This path tracks no analytics event.
                        params.checkPromotionBannerState.invoke()
                    }
                    else -> applyActivationResult(params, shoppingCart)
                }
            }
            is CallResult.Success -> {
                delay(500L)
                applyActivationResult(params, params.getShoppingCart())
            }
        }
    }
}
