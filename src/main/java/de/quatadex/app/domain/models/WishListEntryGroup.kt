package de.quatadex.app.domain.models

/**
 * Orders wishlist groups so that Universal comes first, CarSpecific next and UnGrouped last. Two
 * groups of the same type, or any type pairing not matched above, fall back to the case-sensitive
 * String.compareTo of their titles. carId plays no part in the order.
 */
data class WishListEntryGroup(
    val title: String,
    val groupType: GroupType,
    val carId: String?
) : Comparable<WishListEntryGroup> {
    override fun compareTo(other: WishListEntryGroup) = when {
        groupType == GroupType.Universal && other.groupType == GroupType.CarSpecific -> -1
        groupType == GroupType.Universal && other.groupType == GroupType.UnGrouped -> -1
        groupType == GroupType.CarSpecific && other.groupType == GroupType.Universal -> 1
        groupType == GroupType.CarSpecific && other.groupType == GroupType.UnGrouped -> -1
        groupType == GroupType.UnGrouped && other.groupType == GroupType.Universal -> 1
        groupType == GroupType.UnGrouped && other.groupType == GroupType.CarSpecific -> 1
        else -> title.compareTo(other.title)
    }
}
