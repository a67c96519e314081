package app.filter

import app.adapter.AdapterItem
import app.adapter.ItemViewType

internal class FiltersItem(
    val title: String,
    val filters: List<FilterOptionItem>,
) : AdapterItem {
    override val itemType: ItemViewType = FilterItemType.FILTERS
    /**
     * The id joins the title with the list's string form, for example "Brand[a, b]".
     */
    override val itemId: String = title + filters.map { it.filter.alias }
}
