/*
 * Turns one cart entry DTO into a CartItem: raw prices become Money in the currency the caller
 * passes, and the discount percentage goes through NumericToPercentModel.
 */
package de.quatadex.app.domain.clean.mappers.cart

import de.quatadex.app.domain.clean.dto.cart.CartEntryDto
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.clean.mappers.NumericToPercentModel
import de.quatadex.app.domain.models.refactor.cart.CartItem
import java.util.Currency

object CartEntryDtoToCartItem {

    fun map(dto: CartEntryDto, currency: Currency): CartItem {
        // The regular price is built once and reused as the fallback. For example, price 20.0 with
        // discountPrice 15.0 gives a discountPrice of 15.0, while a discountPrice of 0.0 gives the
        // same Money value as price.
        val price = NumericToMoneyModel.map(dto.price, currency)
        // A null or 0.0 discount price means no discount, so discountPrice falls back to the
        // regular price.
        return CartItem(
            id = dto.id,
            productId = dto.productId,
            amount = dto.amount,
            price = price,
            discountPrice = if ((dto.discountPrice ?: 0.0) == 0.0) price else NumericToMoneyModel.map(
                dto.discountPrice,
                currency
            ),
            discountPercentage = NumericToPercentModel.map(dto.discountPercentage)
        )
    }
}
