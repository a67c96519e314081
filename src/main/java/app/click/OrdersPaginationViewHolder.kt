/*
 * Binds the show-more row by calling setVariables on the binding and then attaching a click
 * handler that wraps the model.
 */
package app.click

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.binding.ShowMoreBaseBinding

class OrdersPaginationViewHolder(
    binding: ShowMoreBaseBinding
) : AdapterDelegate<OrdersPaginationUiModel, ShowMoreBaseBinding>(binding) {

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        item as OrdersPaginationUiModel
        with(binding) {
            setVariables()

            // A new handler on every bind captures the current item, so a recycled row fires the
            // newest onClick.
            showMoreButton.setOnClickListener(PaginationClickHandler(item))
        }
    }

}
