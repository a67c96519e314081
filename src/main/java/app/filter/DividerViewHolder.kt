package app.filter

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.views.SimpleViewBinding

internal class DividerViewHolder(
    binding: SimpleViewBinding,
) : AdapterDelegate<DividerItem, SimpleViewBinding>(binding) {

    /**
     * Payloads are ignored as well; the inflated layout alone draws the divider.
     */
    override fun bind(item: AdapterItem, payloads: ((AdapterItem) -> Unit)?) {
        // A divider has no content to bind
    }
}
