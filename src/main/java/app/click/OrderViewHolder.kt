/*
 * Binds an order row by setting the order model on the layout and filling a nested horizontal list
 * of product images built from the order. Taps on the order container go to the callback passed
 * in.
 */
package app.click

import adapter.AdapterDelegate
import adapter.AdapterItem
import adapter.DelegatesAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderItemBinding
import mapping.buildItems
import productimages.ProductImageAdapter
import app.view.AppUtils

class OrderViewHolder(
    binding: OrderItemBinding,
    @JvmField val onOrderClicked: (order: OrderUiModel) -> Unit
) : AdapterDelegate<OrderUiModel, OrderItemBinding>(binding) {

    /**
     * Any failure, including a failed cast when a non-order item arrives, goes to AppUtils.failure
     * instead of crashing, and can leave the row partly bound.
     */
    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        try {
            item as OrderUiModel
            binding.setOrderInfo(item)

            // A new image adapter and layout manager are created on every bind, so a recycled row
            // does not reuse the previous order's adapter.
            val adapter = DelegatesAdapter(ProductImageAdapter())
            binding.productImages.adapter = adapter
            binding.productImages.layoutManager = LinearLayoutManager(binding.productImages.context, RecyclerView.HORIZONTAL, false)
            adapter.submitList(buildItems(item))

            binding.orderContainer.setOnClickListener {
                onOrderClicked(item)
            }
        } catch (th: Throwable) {
            AppUtils.failure(th)
        }
    }

}
