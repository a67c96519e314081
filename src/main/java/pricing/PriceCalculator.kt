package pricing

import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

object PriceCalculator {
    /**
     * A promotion's discount can be activated when it has a code ("/" means none) that the cart
     * does not hold yet. Without a cart nothing is active, so any real code can be.
     */
    fun isDiscountActivationAvailable(cart: ShoppingCart?, promotionCode: String): Boolean =
        promotionCode != "/" && cart?.findDiscountByPromotionCode(promotionCode) == null
}
