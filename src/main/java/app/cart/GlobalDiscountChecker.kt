package app.cart

import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.discount.DiscountStatus
import repository.CartRepository

/**
 * Checks whether the shopping cart has a global discount.
 */
class GlobalDiscountChecker(private val shoppingCartRepository: CartRepository) {

    /**
     * Only the first discount with one of the three statuses is checked, so a later global one is
     * ignored. A missing state, cart or discount list gives false.
     */
    // The product details view model's name for hasGlobalDiscount.
    fun execute(): Boolean = hasGlobalDiscount()

    fun hasGlobalDiscount(): Boolean = shoppingCartRepository.getCartState()
        ?.getShoppingCartOrNull()
        ?.discounts
        ?.firstOrNull {
            it.status == DiscountStatus.Discount ||
                it.status == DiscountStatus.Voucher ||
                it.status == DiscountStatus.ConditionsNotFulfilled
        }
        ?.isGlobalDiscount ?: false
}
