/*
 * The single view type for product rows, with the numeric value 0.
 */
package garlelio

import adapter.ItemViewType

enum class GarleLioViewType : ItemViewType {
    COMPLEMENTARY_PRODUCT_ITEM;

    override val value: Int = 0
}
