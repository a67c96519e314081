package wishlist.model

import de.quatadex.app.domain.models.GroupType

data class WishlistItemGroup(val name: String, val groupType: GroupType, val carId: String?) :
    Comparable<WishlistItemGroup> {
    /**
     * Universal groups rank above car specific groups, which rank above ungrouped items
     */
    override fun compareTo(other: WishlistItemGroup): Int =
        sortingOrder(groupType).compareTo(sortingOrder(other.groupType))

    /**
     * Only groupType is compared. Groups of the same type compare as 0 even when name or carId
     * differ, unlike equals.
     */
    private fun sortingOrder(type: GroupType): Int = when (type) {
        GroupType.UnGrouped -> -1
        GroupType.Universal -> 1
        GroupType.CarSpecific -> 0
    }
}
