/*
 * Binds an order display row in one of two modes, fixed by which constructor built it: price
 * amounts with a pay button, or a title text. viewHolderType stores the mode, and bind switches on
 * it to cast both the item and the binding. Each holder must therefore only receive items of its
 * own kind.
 */
package orderdetails2

import adapter.AdapterDelegate
import adapter.AdapterItem
import androidx.databinding.ViewDataBinding
import app.binding.PaymentBaseBinding
import app.binding.SimpleTextBinding
import order.detail.OrderHeaderUiModel
import orderdetails.OrderDisplayItem

// Type 0 shows the price amounts with an invoice button, type 1 shows a plain title text
class B2CPricesViewHolder : AdapterDelegate<OrderDisplayItem, ViewDataBinding> {
    private var viewHolderType = 0
    private var onInvoiceButtonClicked: ((OrderPriceAmountsUiModel) -> Unit)? = null
    private var title: String? = null

    constructor(
        binding: PaymentBaseBinding,
        onInvoiceButtonClicked: (OrderPriceAmountsUiModel) -> Unit
    ) : super(binding) {
        viewHolderType = 0
        this.onInvoiceButtonClicked = onInvoiceButtonClicked
    }

    constructor(
        binding: SimpleTextBinding,
        title: String
    ) : super(binding) {
        viewHolderType = 1
        this.title = title
    }

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        when (viewHolderType) {
            0 -> {
                item as OrderPriceAmountsUiModel

                (binding as PaymentBaseBinding).data = item

                (binding as PaymentBaseBinding).payButton.setOnClickListener {
                    // Set only by the first constructor; ?.invoke skips the call when it is null.
                    onInvoiceButtonClicked?.invoke(item)
                }
            }
            else -> {
                // The cast only checks the item's type; the shown text comes from the
                // constructor's title, not from the item.
                item as OrderHeaderUiModel
                (binding as SimpleTextBinding).text.setText(title)
            }
        }
    }
}
