/*
 * Creates selector row view holders for a delegate-based adapter, in a mode fixed by the
 * constructor's viewType. The mode decides which item view type the delegate reports and which
 * layout and SelectorViewHolder constructor createViewHolder uses. Both kinds of holder get the
 * same onSelected callback, which receives the string of the tapped row.
 */
package app.cart4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.views.CardTextBinding
import app.databinding.AbstractDividerBinding
import app.filter.FilterItemType
import de.quatadex.app.R
import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import adapter.AdapterItem
import adapter.ItemViewType
import androidx.databinding.ViewDataBinding
import quantity.QuantityItemType

// viewType 1 creates filter option rows, any other value cart quantity rows
class SelectorDelegate(
    private val onSelected: (String) -> Unit,
    private val viewType: Int
) : AdapterDelegate2<AdapterItem, ViewDataBinding> {

    companion object {
        private const val VIEW_TYPE_OPTION = 2
    }

    /**
     * Mode 1 reports the filter option type; mode 0 or any other value reports the quantity option
     * type.
     */
    override val viewTypes: List<ItemViewType>
        get() = when (viewType) {
            1 -> listOf(FilterItemType.FILTER_OPTION)
            else -> listOf(QuantityItemType.Option)
        }

    /**
     * The viewType parameter is the view type the adapter requests, while this.viewType is the
     * delegate's mode; the mode is checked first.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<*, *> {
        return when (this.viewType) {
            // Mode 0 ignores the requested view type and always builds a quantity row.
            0 -> {
                val viewBinding: AbstractDividerBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.itemview_cart_quantity_selector,
                        parent,
                        false
                    )
                // The named arguments select the quantity constructor, so the holder binds in its
                // quantity mode.
                SelectorViewHolder(onSelected = onSelected, quantityBinding = viewBinding)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                // In any mode other than 0, only a requested view type of 2 is accepted. For
                // example, mode 1 with view type 2 builds a filter option row, and with view type
                // 3 it throws IllegalArgumentException.
                when (viewType) {
                    VIEW_TYPE_OPTION -> {
                        val viewBinding: CardTextBinding =
                            DataBindingUtil.inflate(
                                layoutInflater,
                                R.layout.itemview_filter_option,
                                parent,
                                false
                            )
                        SelectorViewHolder(filterBinding = viewBinding, onItemClick = onSelected)
                    }
                    else -> throw IllegalArgumentException()
                }
            }
        }
    }
}
