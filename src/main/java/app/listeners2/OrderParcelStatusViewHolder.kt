/*
 * Binds a parcel row in the multiple status list, showing a title numbered by parcel position and
 * letting a tap on the row expand or collapse its status details.
 */
package app.listeners2

import androidx.core.view.isVisible
import app.binding.TrackingItemBinding
import de.quatadex.app.R
import adapter.AdapterDelegate
import adapter.AdapterItem

class OrderParcelStatusViewHolder(
    binding: TrackingItemBinding,
    @JvmField val onTrackingButtonClicked: (OrderParcelStatusUiModel) -> Unit
) : AdapterDelegate<OrderParcelStatusUiModel, TrackingItemBinding>(binding) {
    override fun bind(item: AdapterItem, listener: ((AdapterItem) -> Unit)?) {
        val viewModel = item as OrderParcelStatusUiModel
        binding.viewModel = viewModel
        // The arrow shows if a delivery update status is flagged or the tracking number is
        // non-empty.
        binding.arrow.isVisible = viewModel.showDeliveryUpdateStatus || viewModel.trackingNumber.isNotEmpty()
        binding.actionButton.setOnClickListener { onTrackingButtonClicked.invoke(viewModel) }
        binding.trackingTitleTextView.text = itemView.resources.getString(R.string.order_parcel_paket, viewModel.parcelPosition.toString())
        binding.root.setOnClickListener {
            // Both text views flip independently, so they stay in step only if they start with the
            // same visibility; with an empty status text a tap does nothing.
            if (binding.trackingStatusTextView.text.isNotEmpty()) {
                binding.trackingStatusTextView.isVisible = !binding.trackingStatusTextView.isVisible
                binding.trackingUpdateTimeTextView.isVisible = !binding.trackingUpdateTimeTextView.isVisible
                // The arrow turns to 90 degrees while the details show and 270 while they are
                // hidden.
                binding.arrow.rotation = if (binding.trackingStatusTextView.isVisible) 90.0f else 270.0f
            }
        }
    }
}
