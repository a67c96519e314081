/*
 * Builds one WishlistItem from a (group, entry) pair. The entry supplies id, wishlistId, quantity
 * and productId, with "" or 0 when they are null. The group supplies only carId, as a string: 42
 * becomes "42", and null becomes "". The attached WishlistItemGroup always has an empty name and
 * GroupType.Universal, whatever the DTO's title and groupType are.
 */
package de.quatadex.app.features.wishlist.framework.mappers

import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.features.wishlist.framework.dto.WishlistEntryGroupResponseDto
import de.quatadex.app.features.wishlist.framework.dto.WishlistEntryResponseDto
import wishlist.model.WishlistItem
import wishlist.model.WishlistItemGroup

class MapperWishlistEntryDtoToModel : Mapper<Pair<WishlistEntryGroupResponseDto, WishlistEntryResponseDto>, WishlistItem> {

    override fun map(input: Pair<WishlistEntryGroupResponseDto, WishlistEntryResponseDto>): WishlistItem {
        return WishlistItem(
            id = input.second.id.toString(),
            wishlistId = input.second.wishlistId ?: "",
            quantity = input.second.quantity ?: 0,
            productId = input.second.productId ?: "",
            carId = input.first.carId?.toString() ?: "",
            addedDate = null,
            belongingGroup = WishlistItemGroup(
                name = "",
                groupType = GroupType.Universal,
                carId = input.first.carId?.toString() ?: "",
            )
        )
    }
}
