/*
 * Builds the update-entry request from a domain item, with the wishlist id passed in as a separate
 * argument.
 */
package de.quatadex.app.features.wishlist.framework.mappers

import de.quatadex.app.features.wishlist.framework.dto.UpdateWishlistEntryRequestDto
import wishlist.model.WishlistItem

class MapperWishlistItemToUpdateRequestDto {

    fun map(input: WishlistItem, wishlistId: String): UpdateWishlistEntryRequestDto {
        return UpdateWishlistEntryRequestDto(
            id = input.id.toIntOrNull() ?: 0,
            wishlistId = wishlistId,
            productId = input.productId,
            carId = input.carId?.toIntOrNull(),
            quantity = input.quantity,
            quantityUnitType = null
        )
    }
}
