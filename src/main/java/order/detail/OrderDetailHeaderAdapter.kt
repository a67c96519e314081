/*
 * Creates view holders for the four order-detail section headers. Each is a simple text view that
 * shows a localized title. The numeric view type chooses which title string is used.
 */
package order.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import de.quatadex.app.R
import app.binding.SimpleTextBinding
import orderdetails.OrderSectionType
import orderdetails2.B2CPricesViewHolder
import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import orderdetails.OrderDisplayItem

class OrderDetailHeaderAdapter : AdapterDelegate2<OrderDisplayItem, ViewDataBinding> {

    override val viewTypes: List<OrderSectionType> =
        listOf(
            OrderSectionType.HEADER_ADDRESS,
            OrderSectionType.HEADER_STATUS,
            OrderSectionType.HEADER_ITEMS,
            OrderSectionType.HEADER_TOTALS
        )

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<OrderDisplayItem, ViewDataBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)

        // View types 1 to 4 map to the address, status, items and totals titles; any other number
        // throws IllegalArgumentException.
        val title = when (viewType) {
            1 -> parent.context.getString(R.string.order_detail_header_address)
            2 -> parent.context.getString(R.string.order_detail_header_status)
            3 -> parent.context.getString(R.string.order_detail_header_items)
            4 -> parent.context.getString(R.string.order_detail_header_totals)
            else -> throw IllegalArgumentException()
        }

        // Passing false leaves attaching the view to the list, which adds it itself.
        val binding = SimpleTextBinding.inflate(
                layoutInflater,
                parent,
                false
        )

        return B2CPricesViewHolder(binding, title)
    }
}
