/*
 * Holds the loading row layout; bind only casts the item, so anything but a loading model throws
 * ClassCastException, and it sets no views.
 */
package app.listeners2

import app.binding.SingleRootBinding
import adapter.AdapterDelegate
import adapter.AdapterItem

class OrderParcelStatusLoadingViewHolder(
    binding: SingleRootBinding
) : AdapterDelegate<OrderParcelStatusLoadingUiModel, SingleRootBinding>(binding) {
    override fun bind(item: AdapterItem, listener: ((AdapterItem) -> Unit)?) {
        val model = item as OrderParcelStatusLoadingUiModel
    }
}
