/*
 * Holds a whole cart snapshot: totals, tax, free-shipping figures, grouped entries, discounts and
 * expenses.
 */
package de.quatadex.app.domain.clean.dto.cart

data class ShoppingCartDto(
    val id: String,
    val subTotalGross: Double?,
    val subTotalNet: Double?,
    val shippingCosts: Double?,
    val grandTotalNet: Double?,
    val grandTotalGross: Double?,
    val taxRate: Double,
    val taxValue: Double,
    val standardFreeShipping: Double,
    val amountLackingForFreeShipping: Double,
    val currency: String?,
    val entryGroups: List<CartEntryGroupDto>,
    val discounts: List<CartDiscountDto>?,
    val checkoutUrl: String?,
    val expenses: List<ExpenseDto>?
)
