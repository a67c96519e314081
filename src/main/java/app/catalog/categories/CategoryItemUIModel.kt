/*
 * Row data for one category in a selectable list; itemId exposes the category id as the selection
 * key.
 */
package app.catalog.categories

import androidx.annotation.StringRes
import app.ui.selection.SelectableItem

data class CategoryItemUIModel(
    val id: Long,
    val title: String,
    val itemCount: Int,
    val url: String,
    @param:StringRes val amountDescription: Int,
) : SelectableItem {
    override val itemId: Long
        get() = id
}
