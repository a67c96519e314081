/*
 * Supplies a list adapter with the item view types it handles and with holders for them. The
 * constructor's viewType fixes both choices for the factory's whole life. The adapter reads
 * viewTypes first, then calls createViewHolder with a numeric item view type, which has to be 1 in
 * both branches.
 */
package app.category

import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import adapter.AdapterItem
import adapter.ItemViewType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.views.ProductInfoBinding
import app.databinding4.ItemViewCountryBinding
import country.CountryViewHolder
import country.RegionLevel
import de.quatadex.app.R

/**
 * View type 0 builds category items, any other value builds country items.
 */
class CategoryItemFactory(val viewType: Int) :
    AdapterDelegate2<AdapterItem, ViewDataBinding> {

    /**
     * A viewType of 1 advertises the three region levels, and every other value, including 0,
     * advertises only DisplayType.SIMPLE, whose value is 1.
     */
    private val items: List<ItemViewType> = when (viewType) {
        1 -> listOf(
            RegionLevel.COUNTRY,
            RegionLevel.CITY,
            RegionLevel.REGION
        )
        else -> listOf(DisplayType.SIMPLE)
    }

    override val viewTypes: List<ItemViewType> get() = when (viewType) {
        else -> items
    }

    override fun createViewHolder(parent: ViewGroup, itemViewType: Int): AdapterDelegate<*, *> =
            when (viewType) {
                0 -> {
                    val inflater = LayoutInflater.from(parent.context)
                    // Any other number throws an IllegalArgumentException that has no message.
                    if (itemViewType != 1) {
                        throw IllegalArgumentException()
                    }
                    CategoryViewHolder(ProductInfoBinding.inflate(inflater, parent, false))
                }
                else -> {
                    val inflater = LayoutInflater.from(parent.context)
                    if (itemViewType != 1) {
                        throw IllegalArgumentException()
                    }
                    CountryViewHolder(ItemViewCountryBinding.inflate(inflater, parent, false))
                }
            }
}
