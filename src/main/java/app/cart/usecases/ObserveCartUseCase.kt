/*
 * Turns the repository's Rx cart-state stream into a Flow of CallResult values and reports each
 * change of the cart's active discount code to the last-seen-products use case. Upstream errors
 * are parsed into one Failure emission, which then goes through the same discount check as
 * successes.
 */
package app.cart.usecases

import errors.ErrorParser
import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import app.network.call.CallResult
import app.network.call.getOrNull
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import de.quatadex.app.domain.models.refactor.discount.DiscountStatus
import de.quatadex.app.domain.models.getShoppingCartOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import repository.CartRepository

class ObserveCartUseCase(
    private val errorParser: ErrorParser,
    private val shoppingCartRepository: CartRepository,
    private val updateLastSeenProductsWithDiscountUseCase: UpdateLastSeenProductsWithDiscountUseCase,
) {
    /**
     * Shared by every flow returned from execute and never reset, so a later collection that
     * starts with the same code sends no notification.
     */
    private var lastDiscount: CartDiscount? = null

    fun execute(): Flow<CallResult<ShoppingCartState>> = shoppingCartRepository.observeCartState()
        .asFlow()
        .map<ShoppingCartState, CallResult<ShoppingCartState>> { CallResult.Success(it) }
        .catch { emit(CallResult.Failure(errorParser.parse(it))) }
        .map {
            // The first discount with one of these three statuses counts as active; a cart whose
            // discounts all have other statuses counts as having none.
            val discount = it.getOrNull()?.getShoppingCartOrNull()?.discounts?.firstOrNull { discount ->
                discount.status in listOf(
                    DiscountStatus.Discount,
                    DiscountStatus.Voucher,
                    DiscountStatus.ConditionsNotFulfilled,
                )
            }
            // Only notify when the active discount code changes
            if (lastDiscount?.code != discount?.code) {
                // Going from code "A" to no discount calls execute("") once.
                updateLastSeenProductsWithDiscountUseCase.execute(discount?.discountName.orEmpty())
                // Comparing only codes means a status change under the same code sends no
                // notification.
                lastDiscount = discount
            }
            // Each emission passes downstream unchanged; the notification is only a side effect.
            it
        }
}
