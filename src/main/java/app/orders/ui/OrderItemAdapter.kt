/*
 * Builds the two kinds of order item row. Each raw view type code maps to its own layout, its own
 * generated binding class and the view holder that fills it.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import de.quatadex.app.R

import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import app.binding.OrderDetailNetPriceBase
import app.binding.OrderDetailPriceBase
import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType

class OrderItemAdapter : AdapterDelegate2<OrderDisplayItem, ViewDataBinding> {
    override val viewTypes = listOf(OrderSectionType.ORDER_ITEM_B2B, OrderSectionType.ORDER_ITEM_B2C)

    /**
     * Any code other than 31 or 32 ends in an IllegalArgumentException with no message, so a new
     * row kind needs its own branch here.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<OrderDisplayItem, ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)

        // 31 is the B2C order item row, 32 the B2B one
        return when (viewType) {
            31 -> {
                // Inflating with attachToParent false uses the parent only for layout parameters
                // and leaves attaching the view to the caller.
                val binding: OrderDetailNetPriceBase = DataBindingUtil.inflate(inflater,
                    R.layout.itemview_order_detail_item_b2c, parent, false)

                // The net-price binding selects OrderItemViewHolder's first public constructor, so
                // its bind expects an OrderItemUiModel.
                OrderItemViewHolder(binding)
            }

            32 -> {
                val binding: OrderDetailPriceBase = DataBindingUtil.inflate(inflater,
                    R.layout.itemview_order_detail_item_b2b, parent, false)

                // The B2B holder binds the plain price layout and casts every item to
                // OrderItemUiModel.
                B2bOrderItemViewHolder(binding)
            }

            else -> throw IllegalArgumentException()
        }
    }
}
