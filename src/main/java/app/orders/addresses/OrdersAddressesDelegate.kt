/*
 * Lets one adapter delegate serve either the order address section or interactive promotion cards,
 * depending on the type given at construction. Type 1 declares the interactive promotion view
 * type, and type 0 declares the order address type. createViewHolder switches on the same type,
 * not on its viewType argument, to pick the layout and view holder.
 */
package app.orders.addresses

import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import adapter.AdapterItem
import adapter.ItemViewType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.OrderDetailsAddressesBinding
import app.binding.views.PromotionCardBinding
import app.promotions.PromotionInteractiveViewHolder
import app.promotions.PromotionViewType
import orderdetails.OrderSectionType

class OrdersAddressesDelegate(val type: Int = 0) : AdapterDelegate2<AdapterItem, ViewDataBinding> {
    override val viewTypes: List<ItemViewType> = when(type) {
        1 -> listOf(PromotionViewType.INTERACTIVE)
        else -> listOf(OrderSectionType.ORDER_ADDRESS)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<*, *> = when(type) {
        // The layout is inflated with attachToRoot set to false, so the RecyclerView attaches the
        // view itself.
        0 -> OrderDetailsAddressesBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
            .let(::OrdersAddressesViewHolder)
        else -> PromotionCardBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
            .let(::PromotionInteractiveViewHolder)
    }

}
