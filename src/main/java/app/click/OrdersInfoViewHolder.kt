/*
 * Binds the info row by calling renderEmpty on its binding. The model carries no data and is only
 * cast, which throws for any other item type.
 */
package app.click

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.OrderItemPriceBase

class OrdersInfoViewHolder(
    binding: OrderItemPriceBase
) : AdapterDelegate<OrdersInfoUiModel, OrderItemPriceBase>(binding) {

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        item as OrdersInfoUiModel
        with(binding) {
            renderEmpty()
        }
    }

}
