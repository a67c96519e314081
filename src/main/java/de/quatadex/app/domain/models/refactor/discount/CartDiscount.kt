/*
 * Models a discount or voucher on a cart and turns its optional money value into display text for
 * the discount's type.
 */
package de.quatadex.app.domain.models.refactor.discount

import de.quatadex.app.domain.models.refactor.Money

data class CartDiscount(
    val displayName: String,
    val code: String,
    val value: Money?,
    val type: DiscountType,
    val remainingAmount: Money?,
    val status: DiscountStatus,
    val popup: Popup?,
    val discountName: String?,
    val isGlobalDiscount: Boolean? = true,
) {
    /**
     * DISCOUNT and UP_TO_DISCOUNT get an en dash and space before the formatted money, and every
     * other type shows the money alone.
     */
    fun displayValue(): String {
        // Without a value nothing is shown, not even the prefix
        return this.value?.let {
            "${when (type) {
                DiscountType.DISCOUNT,DiscountType.UP_TO_DISCOUNT -> "\u2013 "
                else -> ""
            }}${ it.formattedWithCurrency() }"
        } ?: ""
    }

    data class Popup(
        val header: String?,
        val content: String?,
        val finePrint: String?,
        val showPopup: Boolean?,
    )
}
