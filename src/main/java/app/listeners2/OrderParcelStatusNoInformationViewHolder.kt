/*
 * Holds the no information layout; bind only casts the item, throwing ClassCastException for other
 * types, and sets nothing on the views.
 */
package app.listeners2

import app.binding.TrackingBinding
import adapter.AdapterDelegate
import adapter.AdapterItem

class OrderParcelStatusNoInformationViewHolder(
    binding: TrackingBinding
) : AdapterDelegate<OrderParcelStatusNoInformationUiModel, TrackingBinding>(binding) {
    override fun bind(item: AdapterItem, listener: ((AdapterItem) -> Unit)?) {
        val model = item as OrderParcelStatusNoInformationUiModel
    }
}
