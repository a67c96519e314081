package app.productlist

import app.common.ui.SingleLiveEvent
import app.discount.DiscountActivationUseCase
import app.network.call.CallResult
import app.promotion.ui.PromotionState
import app.usecase.GetPromotionsUseCase
import de.quatadex.app.domain.models.FilterData
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

/** The product list's promotion banner rules against the cart (as app.network.adapter.AppUtils). */
object PromotionUtils {

    /** Keeps the promotion only while it has a usable PLP image. */
    fun filterPromotionByCart(promotion: Promotion?, cart: ShoppingCart): Promotion? =
        promotion?.takeIf { it.presenceState(cart.discounts) != PromotionState.GoneState }

    /** A promotion with a code that the cart does not hold yet can be activated. */
    fun hasPromotionElgibleForActivation(promotion: Promotion?, cart: ShoppingCart): Boolean =
        promotion?.presenceState(cart.discounts) == PromotionState.InactiveState

    /** The first promotion of a successful call that has a usable PLP image (as AppUtils.findPromotionWithImage). */
    fun findFirstPromotion(result: CallResult<List<Promotion>>): Promotion? =
        (result as? CallResult.Success)?.value?.firstOrNull { it.imageURLPlp != null && it.imageURLPlp != "/" }

    /** The banner state of [promotion] against [cart]; no promotion is Gone, no cart holds no discount. */
    fun checkPromotionStatus(promotion: Promotion?, cart: ShoppingCart?): PromotionState =
        promotion?.presenceState(cart?.discounts ?: emptyList()) ?: PromotionState.GoneState

    /** Activates (with the promotion's code) or deactivates (with the cart's [code]), then calls [onDone]. */
    suspend fun executeActiveInCart(
        promotion: Promotion,
        setActive: Boolean,
        code: String?,
        activate: suspend (DiscountActivationUseCase.DiscountActivationParams) -> Unit,
        deactivate: suspend (String?, () -> Unit, String?) -> Unit,
        onDone: suspend (Promotion, Boolean) -> Unit,
    ) {
        if (setActive) {
            val banner = PromotionPlpBannerUiModel(
                promotion, promotion.id.toString(), PromotionState.InactiveState, false, true, false, null
            )
            activate(DiscountActivationUseCase.DiscountActivationParams(banner, {}, SingleLiveEvent(), { null }, "PLP"))
        } else {
            deactivate(code ?: promotion.promotionCode, {}, "PLP")
        }
        onDone(promotion, setActive)
    }
}

/** Check order as AppUtils.checkPromotionStatus: Gone (no PLP image), Hidden (no code), Activated, Inactive. */
fun Promotion.presenceState(discounts: List<CartDiscount>): PromotionState = when {
    imageURLPlp == "/" -> PromotionState.GoneState
    promotionCode == "/" || promotionCode.isBlank() -> PromotionState.HiddenState
    isActivateInCart(discounts) -> PromotionState.ActivatedState
    else -> PromotionState.InactiveState
}

fun Promotion.isActivateInCart(discounts: List<CartDiscount>): Boolean =
    promotionCode != "/" && discounts.any { it.code.uppercase(Locale.ROOT) == promotionCode.uppercase(Locale.ROOT) }

/** A promotion applies to the whole cart, so any product in it is applicable. */
fun Promotion.hasProductApplicableInCart(productIds: List<String>): Boolean = productIds.isNotEmpty()

val ShoppingCart.products: List<String> get() = productsIds

val Promotion.identifier: String get() = promotionName

val CartDiscount.name: String? get() = discountName

/** One load of the promotions, as a flow. */
fun GetPromotionsUseCase.observePromotions(): Flow<CallResult<List<Promotion>>> = flow { emit(execute()) }

/** Filters with at least one active option. */
val FilterData.activeFilters: List<Filter> get() = filters.filter { it.options.any { option -> option.isActive } }

fun getDiscountCodeFromU2D(discounts: List<CartDiscount>): String? = discounts.getDiscountCodeFromU2D()
