/*
 * Pairs each image row kind with the integer view type the adapter switches on.
 */
package productimages

import adapter.ItemViewType

enum class ImageViewType(override val value: Int) : ItemViewType {
    PRODUCT_IMAGE(1), REST_OF_IMAGES(2)
}
