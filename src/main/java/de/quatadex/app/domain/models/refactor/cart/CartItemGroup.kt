/*
 * Groups cart items under a title, group type and optional car id, and sorts groups by type first,
 * then by title.
 */
package de.quatadex.app.domain.models.refactor.cart

import de.quatadex.app.domain.models.GroupType

data class CartItemGroup (
    val title: String,
    val groupType: GroupType,
    val carId: String?,
    val entries: List<CartItem>,
) : Comparable<CartItemGroup> {

    override fun compareTo(other: CartItemGroup): Int {
        // For differing types among these three, the order is Universal, then CarSpecific, then
        // UnGrouped; e.g. a Universal group precedes an UnGrouped one whatever their titles.
        return if ((groupType == GroupType.Universal && other.groupType == GroupType.CarSpecific) ||
            (groupType == GroupType.Universal && other.groupType == GroupType.UnGrouped) ||
            (groupType == GroupType.CarSpecific && other.groupType == GroupType.UnGrouped)) {
            -1
        } else if ((groupType == GroupType.CarSpecific && other.groupType == GroupType.Universal) ||
            (groupType == GroupType.UnGrouped && other.groupType == GroupType.Universal) ||
            (groupType == GroupType.UnGrouped && other.groupType == GroupType.CarSpecific)) {
            1
        } else {
            // Groups of the same type, or any pair outside the three cases above, fall back to
            // case-sensitive title order, so "B" sorts before "a".
            title.compareTo(other.title)
        }
    }

}
