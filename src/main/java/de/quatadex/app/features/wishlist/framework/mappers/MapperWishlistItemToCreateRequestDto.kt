/*
 * Builds the add-entry request from a domain item. The wishlist id is passed separately rather
 * than read from the item.
 */
package de.quatadex.app.features.wishlist.framework.mappers

import de.quatadex.app.features.wishlist.framework.dto.CreateWishlistEntryRequestDto
import wishlist.model.WishlistItem

class MapperWishlistItemToCreateRequestDto {

    fun map(input: WishlistItem, wishlistId: String): CreateWishlistEntryRequestDto {
        return CreateWishlistEntryRequestDto(
            wishlistId = wishlistId,
            productId = input.productId,
            carId = input.carId?.toIntOrNull(),
            quantity = input.quantity,
            quantityUnitType = null
        )
    }
}
