/*
 * Creates view holders for the filter-group rows and divider rows of the filter list, choosing the
 * holder and layout from the view type int. Each holder is cast to a delegate over Any, so this
 * one delegate can serve both kinds of row. The caller must pass only the values listed in
 * viewTypes.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import de.quatadex.app.R
import de.quatadex.app.domain.models.Filter

class FiltersDelegate(
    private val onFilterOptionClickListener: ((Filter.Option) -> Unit),
) : AdapterDelegate2<Any, ViewDataBinding> {

    /**
     * FILTER_OPTION is not one of the kinds handled here.
     */
    override val viewTypes = listOf(FilterItemType.FILTERS, FilterItemType.DIVIDER)

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDelegate<Any, ViewDataBinding> {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Any other view type, FILTER_OPTION included, throws an IllegalArgumentException with no
        // message.
        return when (viewType) {
            // The binding type for inflate is inferred from the holder's constructor, so this
            // layout must produce an OptionsListBinding.
            FilterItemType.FILTERS.value -> FiltersViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.itemview_filters,
                    parent,
                    false
                ),
                onFilterOptionClickListener
            ) as AdapterDelegate<Any, ViewDataBinding>
            FilterItemType.DIVIDER.value -> DividerViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.itemview_filter_divider,
                    parent,
                    false
                )
            ) as AdapterDelegate<Any, ViewDataBinding>
            else -> throw IllegalArgumentException()
        }
    }
}
