package app.orders.ui

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.OrderDetailNetPriceBase
import app.binding.ProductImageBinding
import orderdetails.OrderDisplayItem
import productimages.ProductImageUiModel

import androidx.databinding.ViewDataBinding

/**
 * Binds either a net-price order row or a product image row. A private integer tag records which
 * binding was passed in, and bind relies on that tag to choose its casts.
 */
class OrderItemViewHolder private constructor(
    private val viewType: Int,
    binding: ViewDataBinding
) : AdapterDelegate<OrderDisplayItem, ViewDataBinding>(binding) {

    /**
     * Tag 0 marks the net-price binding, and the next constructor's 1 marks the product image
     * binding.
     */
    constructor(binding: OrderDetailNetPriceBase) : this(0, binding)
    constructor(binding: ProductImageBinding) : this(1, binding)

    override fun bind(item: AdapterItem, payloads: ((AdapterItem) -> Unit)?) {
        when (viewType) {
            // The item must match the tag's model type, otherwise the cast throws
            // ClassCastException.
            0 -> (binding as OrderDetailNetPriceBase).setItem(item as OrderItemUiModel)
            else -> (binding as ProductImageBinding).setOrderedProductItem(item as ProductImageUiModel)
        }
    }
}
