/*
 * Builds one CartItemGroup for each entry group of the cart DTO, keeps the group order, and maps
 * every entry with CartEntryDtoToCartItem.
 */
package de.quatadex.app.domain.clean.mappers.cart

import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.domain.models.refactor.cart.CartItemGroup

object ShoppingCartDtoToCartItemGroup {

    fun map(dto: ShoppingCartDto): List<CartItemGroup> {
        // The currency is resolved once from the cart and passed to every entry, so all items in
        // all groups share the cart's currency.
        val currency = StringToCurrencyModel.map(dto.currency)
        return dto.entryGroups.map { entryGroupDto ->
            CartItemGroup(
                title = entryGroupDto.title,
                groupType = GroupType.fromValue(entryGroupDto.groupType),
                carId = entryGroupDto.carId,
                entries = entryGroupDto.entries.map { CartEntryDtoToCartItem.map(it, currency) }
            )
        }
    }
}
