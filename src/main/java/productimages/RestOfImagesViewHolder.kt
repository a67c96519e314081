/*
 * Binds a remaining-images item into the order number layout by handing the whole UI model to the
 * binding.
 */
package productimages

import app.binding.OrderNumberBinding

import adapter.AdapterDelegate
import adapter.AdapterItem

class RestOfImagesViewHolder(binding: OrderNumberBinding) :
    AdapterDelegate<ProductRestOfImagesUiModel, OrderNumberBinding>(binding) {
    override fun bind(item: AdapterItem, clickListener: ((AdapterItem) -> Unit)?) {
        // The cast throws ClassCastException for any other AdapterItem, so only REST_OF_IMAGES
        // items may be routed here.
        val uiModel = item as ProductRestOfImagesUiModel
        binding.orderCount = uiModel
    }
}
