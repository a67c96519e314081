/*
 * Wraps a cart item group as a cart list row that shows the group's title and reports view type 1.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.models.refactor.cart.CartItemGroup

data class CartGroupUiModel(
    val group: CartItemGroup,
) : CartListItem {
    override val displayText: String = group.title
    /**
     * The id comes from the group's hashCode, so equal groups share an id, and different groups
     * can collide.
     */
    override val itemId: Long = group.hashCode().toLong()
    override val itemViewType = ITEM_VIEW_TYPE

    companion object {
        const val ITEM_VIEW_TYPE = 1
    }
}
