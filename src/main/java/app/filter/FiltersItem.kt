/*
 * Groups a titled set of filter options into one row.
 */
package app.filter

import adapter.AdapterItem
import adapter.ItemViewType

internal class FiltersItem(
    val title: String,
    val filters: List<FilterOptionItem>,
) : AdapterItem {
    override val viewType: ItemViewType = FilterItemType.FILTERS
    /**
     * The id joins the title with the text of the alias list; for example, title Color with
     * aliases red and blue gives Color[red, blue].
     */
    override val itemId: String = title + filters.map { it.filter.alias }
}
