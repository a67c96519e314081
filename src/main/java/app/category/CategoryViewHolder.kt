/*
 * Binds a ProductCategoryUiModel into a ProductInfoBinding, sets a long-click listener that
 * returns false and sets a tap handler that calls the model's callback; any other item type fails
 * the cast.
 */
package app.category

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.views.ProductInfoBinding

class CategoryViewHolder constructor(binding: ProductInfoBinding) :
    AdapterDelegate<ProductCategoryUiModel, ProductInfoBinding>(binding) {

    override fun bind(item: AdapterItem, listener: ((AdapterItem) -> Unit)?) {
        with(item as ProductCategoryUiModel) {
            binding.model = this
            binding.root.setOnLongClickListener(ConsumeClickListener)
            binding.root.setOnClickListener(ProductClickHandler(this))
        }
    }
}
