package de.quatadex.app.domain.models

import app.ui.selection.SelectableItem

/**
 * Common shape of selectable wishlist rows: an id, a label and a view type.
 */
interface WishListItemUI : SelectableItem {
    override val itemId: Long
    val displayText: String
    val itemViewType: Int
}
