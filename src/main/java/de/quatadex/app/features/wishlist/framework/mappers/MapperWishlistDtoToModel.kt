/*
 * Converts a wishlist response into the domain Wishlist. The injected group mapper converts each
 * group, and each entry of that group becomes a WishlistItem that references the converted group
 * and takes its carId. Null fields fall back to "" or 0.
 */
package de.quatadex.app.features.wishlist.framework.mappers

import de.quatadex.app.features.wishlist.framework.dto.WishlistEntryGroupResponseDto
import de.quatadex.app.features.wishlist.framework.dto.WishlistResponseDto
import wishlist.model.Wishlist
import wishlist.model.WishlistItem
import wishlist.model.WishlistItemGroup

class MapperWishlistDtoToModel(
    private val mapperWishlistEntryGroupToModel: Mapper<WishlistEntryGroupResponseDto, WishlistItemGroup>
) : Mapper<WishlistResponseDto, Wishlist> {

    override fun map(input: WishlistResponseDto): Wishlist {
        // All entries of all groups, flattened into one list
        val groups = input.entryGroups?.map { entryGroupResponseDto ->
            val group = mapperWishlistEntryGroupToModel.map(entryGroupResponseDto)

            // A group with null entries yields an empty list. For example, groups with 2 and 1
            // entries give 3 items, and the first two share one WishlistItemGroup instance.
            entryGroupResponseDto.entries?.map { entryResponseDto ->
                WishlistItem(
                    id = entryResponseDto.id.toString(),
                    wishlistId = entryResponseDto.wishlistId ?: "",
                    productId = entryResponseDto.productId ?: "",
                    quantity = entryResponseDto.quantity ?: 0,
                    belongingGroup = group,
                    carId = group.carId ?: "",
                    addedDate = null
                )
            } ?: emptyList()
        }?.flatten() ?: emptyList()

        // Only id and the flattened items carry over; name, shareCode and the other header fields
        // are dropped.
        return Wishlist(
            id = input.id,
            items = groups
        )
    }
}
