/*
 * The row contract for the cart list: display text, an id and a layout type.
 */
package de.quatadex.app.domain.models

import app.ui.selection.SelectableItem

interface CartListItem : SelectableItem {
    val displayText: String
    override val itemId: Long
    /**
     * Chooses the row layout; group rows use 1.
     */
    val itemViewType: Int
}
