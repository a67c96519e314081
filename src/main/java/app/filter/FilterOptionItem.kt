package app.filter

import app.adapter.AdapterItem
import app.adapter.ItemViewType
import de.quatadex.app.domain.models.Filter

internal class FilterOptionItem(
    val filter: Filter.Option,
) : AdapterItem {
    override val itemType: ItemViewType = FilterItemType.FILTER_OPTION
    /**
     * The id is the alias hash, so options with equal aliases share one itemId.
     */
    override val itemId: String = filter.alias.hashCode().toString()
}
