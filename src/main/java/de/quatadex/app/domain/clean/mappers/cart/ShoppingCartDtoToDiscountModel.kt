/*
 * Converts the cart's discount DTOs into CartDiscount models. The public map drops entries that
 * carry no data. It then passes each remaining entry to a private overload, which builds the Money
 * value, the remaining amount, the status and the popup. Kotlin picks the map overload by
 * parameter type: a ShoppingCartDto, a CartDiscountDto with a Currency, or a status String.
 */
package de.quatadex.app.domain.clean.mappers.cart

import de.quatadex.app.domain.clean.dto.cart.CartDiscountDto
import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.refactor.Money
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import de.quatadex.app.domain.models.refactor.discount.DiscountStatus
import de.quatadex.app.domain.models.refactor.discount.DiscountType
import java.util.Currency

object ShoppingCartDtoToDiscountModel {

    /**
     * Always returns a Popup, even when the DTO is null, and in that case every field of the Popup
     * is null.
     */
    private fun mapPopup(from: CartDiscountDto.PopupDto?) =
        CartDiscount.Popup(
            header = from?.header,
            content = from?.content,
            finePrint = from?.finePrint,
            showPopup = from?.showPopup
        )

    /**
     * A missing remainder falls back to the full discount value. A value of 10.0 with a null
     * remainderValue gives a remaining amount of 10.0, while a remainderValue of 4.0 gives 4.0 in
     * the value's currency.
     */
    private fun mapRemainingAmount(
        remainingAmountDto: Double?,
        discountValue: Money
    ): Money {
        val currency = discountValue.currency
        return remainingAmountDto?.let { NumericToMoneyModel.map(value = it, currency = currency) } ?: discountValue
    }

    /**
     * A null discount list, or a list where every entry is empty, gives an empty list.
     */
    fun map(dto: ShoppingCartDto): List<CartDiscount> {
        val currency = StringToCurrencyModel.map(value = dto.currency)
        // Skips discounts that carry no data at all
        return dto.discounts?.filterNot { discountDto ->
            discountDto.displayName.isNullOrEmpty() &&
                discountDto.discountType.isNullOrEmpty() &&
                discountDto.status.isNullOrEmpty() &&
                discountDto.discountValue == null &&
                discountDto.code.isNullOrEmpty()
        }?.map { discountDto ->
            map(dto = discountDto, currency = currency)
        } ?: emptyList()
    }

    private fun map(dto: CartDiscountDto, currency: Currency): CartDiscount {
        val amountGross = NumericToMoneyModel.map(value = dto.discountValue, currency = currency)
        // A null displayName or code becomes an empty string, while discountName is passed through
        // unchanged.
        return CartDiscount(
            displayName = dto.displayName ?: "",
            type = DiscountType.fromValue(dto.discountType),
            code = dto.code ?: "",
            value = amountGross,
            remainingAmount = mapRemainingAmount(remainingAmountDto = dto.remainderValue, discountValue = amountGross),
            status = map(dto.status),
            popup = mapPopup(from = dto.popup),
            discountName = dto.discountName
        )
    }

    /**
     * Matching is exact and case-sensitive, so a null status or any string not listed here, such
     * as "DISCOUNT", maps to Invalid.
     */
    private fun map(status: String?) =
        when (status) {
            "conditions_not_fulfilled" -> DiscountStatus.ConditionsNotFulfilled
            "already_used" -> DiscountStatus.AlreadyUsed
            "voucher_balance_depleted" -> DiscountStatus.VoucherBalanceDepleted
            "better_exclusive_code_is_applied" -> DiscountStatus.BetterExclusiveCodeAlreadyApplied
            "discount" -> DiscountStatus.Discount
            "voucher" -> DiscountStatus.Voucher
            else -> DiscountStatus.Invalid
        }
}
