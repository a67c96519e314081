/*
 * Wraps one filter option as a row in the options list.
 */
package app.filter

import adapter.AdapterItem
import adapter.ItemViewType
import de.quatadex.app.domain.models.Filter

internal class FilterOptionItem(
    val filter: Filter.Option,
) : AdapterItem {
    override val viewType: ItemViewType = FilterItemType.FILTER_OPTION
    /**
     * Options with equal aliases get equal ids.
     */
    override val itemId: String = filter.alias.hashCode().toString()
}
