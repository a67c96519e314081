/*
 * Binds an OrdersAddressesUiModel into the layout's orderDetails variable. Payloads are ignored,
 * and any other item type throws ClassCastException.
 */
package app.orders.addresses

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.OrderDetailsAddressesBinding

class OrdersAddressesViewHolder(binding: OrderDetailsAddressesBinding) :
    AdapterDelegate<OrdersAddressesUiModel, OrderDetailsAddressesBinding>(binding) {
    override fun bind(item: AdapterItem, payloads: ((AdapterItem) -> Unit)?) {
        (item as OrdersAddressesUiModel).let { model ->
            binding.orderDetails = model
        }
    }
}
