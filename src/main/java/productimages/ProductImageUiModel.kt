/*
 * Wraps one ordered product image as a list item shown with the PRODUCT_IMAGE row kind.
 */
package productimages

import de.quatadex.app.domain.models.refactor.order.OrderedProductImage

import adapter.AdapterItem
import adapter.ItemViewType

data class ProductImageUiModel(
    override val viewType: ItemViewType = ImageViewType.PRODUCT_IMAGE,
    val image: OrderedProductImage
) : AdapterItem {
    /**
     * The id is taken from the data class hash, so two items with equal fields share the same id.
     */
    override val itemId: String = hashCode().toString()
}
