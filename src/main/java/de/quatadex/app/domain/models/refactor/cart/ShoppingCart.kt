/*
 * Holds a cart snapshot with its totals, discounts, expenses and entries grouped in CartItemGroup,
 * and derives values from it. The grouped entries are flattened on each access to build quoted
 * product id strings and the total quantity. A free-shipping progress fraction is computed from
 * the threshold and the missing amount. Discount lookups search the discounts list by promotion
 * code or by name.
 */
package de.quatadex.app.domain.models.refactor.cart

import de.quatadex.app.domain.models.refactor.Money
import de.quatadex.app.domain.models.refactor.Tax
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

data class ShoppingCart(
    val id: String,
    val entryGroups: List<CartItemGroup>,
    val subTotalGross: Money,
    val subTotalNet: Money,
    val grandTotalNet: Money,
    val grandTotalGross: Money,
    val tax: Tax,
    val checkoutUrl: String?,
    val shippingCosts: Money,
    val discounts: List<CartDiscount>,
    val standardFreeShipping: Money,
    val expenses: List<Expense>,
    val amountLackingForFreeShipping: Money,
    val isFreeShipping: Boolean,
    val bottomSheetStateListener: ((Int) -> Unit)? = null
) {
    /**
     * Recomputed on every access by flattening the groups in order, so derived values always
     * follow the current entryGroups.
     */
    private val cartEntries: List<CartItem>
        get() = entryGroups.flatMap { it.entries }

    // Keeps only the first two "-"-separated parts of the product id, wrapped in quotes.
    private fun getSimplifyIdOfProductFromCartItem(cartItem: CartItem): String {
        // For productId "AB-12-X" the parts are AB and 12, giving "AB-12" in quotes; with no dash,
        // "AB" yields "AB-" in quotes.
        val split = cartItem.productId.split("-")
        val hsn = split.getOrNull(0) ?: ""
        val tsn = split.getOrNull(1) ?: ""
        return "\"$hsn-$tsn\""
    }

    fun findDiscountByPromotionCode(promotionCode: String): CartDiscount? {
        // A code of exactly "/" never matches; otherwise both sides are uppercased with
        // Locale.ROOT, so matching ignores case regardless of device locale.
        if (promotionCode == "/") return null
        return discounts.firstOrNull { discount ->
            discount.code.uppercase(Locale.ROOT) == promotionCode.uppercase(Locale.ROOT)
        }
    }

    fun findDiscountByPromotionName(promotionName: String): CartDiscount? {
        // Unlike the code lookup, this comparison is exact and case-sensitive.
        if (promotionName == "/") return null
        return discounts.firstOrNull { discount ->
            discount.discountName == promotionName
        }
    }

    val productWithAmountAsStringList: List<String> get() =
        cartEntries.map { cartItem ->
            """["product_id": "${getSimplifyIdOfProductFromCartItem(cartItem)}", "quantity": "${cartItem.amount}"]"""
        }

    val productsIds: List<String> get() =
        cartEntries.map {
            getSimplifyIdOfProductFromCartItem(it)
        }

    val totalAmount: Int get() = cartEntries.sumOf { it.amount }

    fun percentageReachedForFreeShipping(): BigDecimal {
        // compareTo ignores scale, so 0.00 also counts as zero; this avoids dividing by zero and
        // reports full progress.
        if (standardFreeShipping.roundedValue.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ONE
        }
        val totalPriceLack: BigDecimal = if (isFreeShipping) {
            BigDecimal.ZERO
        } else {
            amountLackingForFreeShipping.roundedValue
        }
        // Example: a threshold of 50.00 with 20.00 lacking gives 0.40, so 0.60 is returned; the
        // quotient keeps the dividend's scale, rounded half-even.
        val percentageReachForMinPrice = totalPriceLack.divide(standardFreeShipping.roundedValue, RoundingMode.HALF_EVEN)

        return BigDecimal.ONE.subtract(percentageReachForMinPrice)
    }
}
