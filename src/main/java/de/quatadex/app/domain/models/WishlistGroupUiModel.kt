/*
 * Wraps a wishlist group as a header row, with view type 1 and the group title as its label.
 */
package de.quatadex.app.domain.models

data class WishlistGroupUiModel(val group: WishListEntryGroup) : WishListItemUI {

    override val itemId =
        group.hashCode().toLong()

    override val displayText = group.title
    override val itemViewType = ITEM_VIEW_TYPE

    companion object {
        const val ITEM_VIEW_TYPE = 1
    }
}
