/*
 * Binds the error row by casting the item, which throws ClassCastException for any other type, and
 * wires the reload button to pass that model to the reload callback.
 */
package app.listeners2

import app.binding.ErrorStateBinding
import adapter.AdapterDelegate
import adapter.AdapterItem

class OrderParcelStatusErrorViewHolder(
    binding: ErrorStateBinding,
    @JvmField val onErrorReloadButtonClicked: (OrderParcelStatusErrorUiModel) -> Unit
) : AdapterDelegate<OrderParcelStatusErrorUiModel, ErrorStateBinding>(binding) {
    override fun bind(item: AdapterItem, listener: ((AdapterItem) -> Unit)?) {
        val model = item as OrderParcelStatusErrorUiModel

        binding.reloadButton.setOnClickListener {
            onErrorReloadButtonClicked.invoke(model)
        }
    }
}
