/*
 * Creates the view holders for the order price rows. It inflates the data-binding layout for the
 * requested view type and passes it, with the shared pay-button callback, to the matching holder.
 * viewTypes lists the section types it serves.
 */
package orderdetails2

import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.OrderDetailsBaseBinding
import app.binding.PaymentBaseBinding
import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType

class OrderPriceAmountsAdapter(
    private val onInvoiceButtonClicked: (OrderPriceAmountsUiModel) -> Unit,
) : AdapterDelegate2<OrderDisplayItem, ViewDataBinding> {
    override val viewTypes: List<OrderSectionType> = listOf(
        OrderSectionType.AMOUNTS_B2C,
        OrderSectionType.AMOUNTS_B2B,
    )


    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        // Only 41 and 42 are accepted; any other viewType throws IllegalArgumentException with no
        // message.
        return when (viewType) {
            41 -> {
                // false inflates with the parent's layout params but does not attach the view to
                // the parent.
                val binding = PaymentBaseBinding.inflate(inflater, parent, false)
                B2CPricesViewHolder(binding, onInvoiceButtonClicked)
            }
            42 -> {
                val binding = OrderDetailsBaseBinding.inflate(inflater, parent, false)
                B2BPricesViewHolder(binding, onInvoiceButtonClicked)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
