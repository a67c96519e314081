/*
 * Binds a single parcel status row by setting the cast model as the layout's tracking model and
 * sending that model to the tracking callback when the action button is tapped.
 */
package app.listeners2

import app.binding.TrackingDetailsBinding
import adapter.AdapterDelegate
import adapter.AdapterItem

class OrderParcelStatusSimpleViewHolder(
    binding: TrackingDetailsBinding,
    @JvmField val onTrackingButtonClicked: (OrderParcelStatusUiModel) -> Unit
) : AdapterDelegate<OrderParcelStatusUiModel, TrackingDetailsBinding>(binding) {
    override fun bind(item: AdapterItem, listener : ((AdapterItem) -> Unit)?) {
        val viewModel = item as OrderParcelStatusUiModel
        binding.trackingModel = viewModel
        binding.actionButton.setOnClickListener { onTrackingButtonClicked.invoke(viewModel) }
    }
}
