/*
 * Binds one order's price amounts to the B2B layout and sends pay-button clicks, with the bound
 * model, to the callback given by the adapter.
 */
package orderdetails2

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.OrderDetailsBaseBinding

class B2BPricesViewHolder(
    binding: OrderDetailsBaseBinding,
    private val onInvoiceButtonClicked: (OrderPriceAmountsUiModel) -> Unit
) : AdapterDelegate<OrderPriceAmountsUiModel, OrderDetailsBaseBinding>(binding) {

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        // Throws ClassCastException for any other item type.
        item as OrderPriceAmountsUiModel

        binding.data = item

        binding.payButton.setOnClickListener {
            onInvoiceButtonClicked(item)
        }
    }
}
