/*
 * Selectable attribute entry whose item id is the data-class hash of id, title and value, and
 * whose display text is its id.
 */
package de.quatadex.app.domain.models

import app.ui.selection.SelectableItem

data class ElreVexAttributeUiModel(
    val id: String,
    val title: String?,
    val value: String?
) : SelectableItem {
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    fun getDisplayText() = id
}
