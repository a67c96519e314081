/*
 * A page label for a selectable pager, with a selected flag.
 */
package de.quatadex.app.domain.models

import app.ui.selection.SelectableItem

data class PageNumber(
    val title: String,
    val isSelected: Boolean = false,
) : SelectableItem {
    fun getDisplayText(): String {
        return title
    }

    /**
     * The title's hash is used, so pages with equal titles share an id.
     */
    override val itemId: Long
        get() = title.hashCode().toLong()
}
