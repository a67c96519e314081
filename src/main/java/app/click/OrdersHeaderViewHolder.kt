/*
 * Binds the header row by giving the whole model to the layout's orderCountModel variable; a
 * non-header item fails the cast and throws.
 */
package app.click

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.OrderCountBinding

class OrdersHeaderViewHolder(
    binding: OrderCountBinding
) : AdapterDelegate<OrdersHeaderUiModel, OrderCountBinding>(binding) {

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        item as OrdersHeaderUiModel
        binding.orderCountModel = item
    }

}
