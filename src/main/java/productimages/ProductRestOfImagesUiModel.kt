/*
 * A list item carrying a count, shown with the REST_OF_IMAGES row kind.
 */
package productimages

import adapter.AdapterItem
import adapter.ItemViewType

data class ProductRestOfImagesUiModel(
    override val viewType: ItemViewType = ImageViewType.REST_OF_IMAGES,
    val count: Int
) : AdapterItem {
    /**
     * The id follows the data class hash, so equal counts give equal ids.
     */
    override val itemId: String = hashCode().toString()
}
