/*
 * Supplies the B2B order item row by handing its item to the row's data binding.
 */
package app.orders.ui

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.OrderDetailPriceBase

class B2bOrderItemViewHolder(
    binding: OrderDetailPriceBase
) : AdapterDelegate<OrderItemUiModel, OrderDetailPriceBase>(binding) {

    override fun bind(item: AdapterItem, payloads: ((AdapterItem) -> Unit)?) {
        // The cast is unchecked, so any item that is not an OrderItemUiModel throws
        // ClassCastException.
        val orderItem = item as OrderItemUiModel
        binding.setItem(orderItem)
    }
}
