/*
 * Builds the domain ShoppingCart from a ShoppingCartDto. Money amounts are converted with the
 * currency resolved from the cart's currency string. Entry groups, tax, discounts and expenses go
 * to sibling mappers, and each of these takes the whole DTO and resolves the currency again on its
 * own. The shown sibling mappers hold no state, so the order of the calls inside the constructor
 * does not change the result.
 */
package de.quatadex.app.domain.clean.mappers.cart

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.discount.DiscountStatus
import de.quatadex.app.domain.models.refactor.discount.DiscountType

object ShoppingCartDtoToCartModel {
    fun map(dto: ShoppingCartDto): ShoppingCart {
        val currency = StringToCurrencyModel.map(value = dto.currency)

        // The subtotals come from the subtotal fields, not the grand
        // totals. isFreeShipping is true only when some discount has a value, type SHIPPING
        // and status Discount or Voucher. A null discount list gives false.
        return ShoppingCart(
            id = dto.id,
            entryGroups = ShoppingCartDtoToCartItemGroup.map(dto),
            subTotalGross = NumericToMoneyModel.map(dto.subTotalGross, currency),
            subTotalNet = NumericToMoneyModel.map(dto.subTotalNet, currency),
            grandTotalNet = NumericToMoneyModel.map(dto.grandTotalNet, currency),
            grandTotalGross = NumericToMoneyModel.map(dto.grandTotalGross, currency),
            tax = ShoppingCartDtoToTaxModel.map(dto),
            checkoutUrl = dto.checkoutUrl,
            shippingCosts = NumericToMoneyModel.map(dto.shippingCosts, currency),
            discounts = ShoppingCartDtoToDiscountModel.map(dto),
            standardFreeShipping = NumericToMoneyModel.map(dto.standardFreeShipping.toDouble(), currency),
            amountLackingForFreeShipping = NumericToMoneyModel.map(dto.amountLackingForFreeShipping.toDouble(), currency),
            expenses = ShoppingCartDtoToExpensesModel.map(dto),
            isFreeShipping = !(dto.discounts?.filter { it.discountValue != null }
                ?.filter { it.discountType == DiscountType.SHIPPING.value }
                ?.filter { it.status == DiscountStatus.Discount.value || it.status == DiscountStatus.Voucher.value }.isNullOrEmpty())
        )
    }
}
