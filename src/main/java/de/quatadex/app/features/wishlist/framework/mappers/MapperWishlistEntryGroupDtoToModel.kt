/*
 * Turns a group DTO into the domain group: title becomes name, and the groupType string goes
 * through GroupType.fromValue.
 */
package de.quatadex.app.features.wishlist.framework.mappers

import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.features.wishlist.framework.dto.WishlistEntryGroupResponseDto
import wishlist.model.WishlistItemGroup

class MapperWishlistEntryGroupDtoToModel : Mapper<WishlistEntryGroupResponseDto, WishlistItemGroup> {

    override fun map(input: WishlistEntryGroupResponseDto) = WishlistItemGroup(
        name = input.title,
        groupType = GroupType.fromValue(input.groupType),
        carId = input.carId?.toString() ?: ""
    )
}
