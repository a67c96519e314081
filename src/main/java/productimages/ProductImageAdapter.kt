/*
 * Builds view holders for the two image row kinds. The incoming view type integer is matched
 * against the values of ImageViewType, the matching layout binding is inflated against the parent,
 * and it is wrapped in its holder: an OrderItemViewHolder for a single image or a
 * RestOfImagesViewHolder for the remainder row.
 */
package productimages

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import adapter.AdapterDelegate
import adapter.AdapterDelegate2

import app.binding.OrderNumberBinding
import app.binding.ProductImageBinding
import app.orders.ui.OrderItemViewHolder

class ProductImageAdapter : AdapterDelegate2<Any, ViewDataBinding> {

    /**
     * Declares which view types this delegate handles, and createViewHolder accepts only these two
     * values.
     */
    override val viewTypes = listOf(ImageViewType.PRODUCT_IMAGE, ImageViewType.REST_OF_IMAGES)

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDelegate<Any, ViewDataBinding> {
        // Only 1 and 2 match here; any other value, such as 3, reaches the else branch and throws
        // IllegalArgumentException.
        return when (viewType) {
            ImageViewType.PRODUCT_IMAGE.value -> {
                val inflater = LayoutInflater.from(parent.context)
                // Passing false uses the parent for layout params but leaves attaching the row to
                // the caller.
                val binding: ProductImageBinding =
                    ProductImageBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                OrderItemViewHolder(binding)
            }
            ImageViewType.REST_OF_IMAGES.value -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: OrderNumberBinding =
                    OrderNumberBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                RestOfImagesViewHolder(binding)
            }

            else -> throw IllegalArgumentException()
        }
    }
}
