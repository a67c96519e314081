/*
 * Returns the discountName of the first PERCENT_ASP discount whose status is Discount, Voucher or
 * ConditionsNotFulfilled, or null when none matches or the list is empty.
 */
@file:JvmName("ShoppingCartKt")

package de.quatadex.app.domain.models.refactor.cart

import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import de.quatadex.app.domain.models.refactor.discount.DiscountStatus
import de.quatadex.app.domain.models.refactor.discount.DiscountType

fun List<CartDiscount>.getDiscountCodeFromU2D(): String? {
    return this.firstOrNull {
        it.status in listOf(
            DiscountStatus.Discount,
            DiscountStatus.Voucher,
            DiscountStatus.ConditionsNotFulfilled
        ) &&
            it.type == DiscountType.PERCENT_ASP
    }?.discountName
}
