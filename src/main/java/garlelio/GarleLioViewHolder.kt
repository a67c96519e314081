/*
 * Binds one product row: it fills the layout from the model, sets up the quantity spinner and
 * connects the wishlist, add-to-cart and product-container clicks to the callbacks given at
 * construction. Every listener is replaced on each bind and captures the model being bound, so a
 * recycled holder reports the item it now shows.
 */
package garlelio

import android.widget.ArrayAdapter
import adapter.AdapterDelegate
import adapter.AdapterItem
import app.common.ui.UserSelectionListener
import app.databinding4.ItemviewGarleLioBinding
import app.presentation.extensions.AdapterItemSelectedHandler
import de.quatadex.app.R

class GarleLioViewHolder(
    binding: ItemviewGarleLioBinding,
    @JvmField val onProductClicked: (GarleLioUiModel) -> Unit,
    val onQuantitySelected: (GarleLioUiModel, String) -> Unit,
    val onWishlistIconClicked: (GarleLioUiModel) -> Unit,
    val onAddToCartClicked: (GarleLioUiModel) -> Unit
) : AdapterDelegate<GarleLioUiModel, ItemviewGarleLioBinding>(binding) {

    override fun bind(viewItem: AdapterItem, extra: ((AdapterItem) -> Unit)?) {
        viewItem as GarleLioUiModel
        binding.bindItem(viewItem)
        // The adapter is replaced before setupSpinner runs, so the selection index set there
        // refers to this item's quantities.
        binding.spinner.adapter = ArrayAdapter(itemView.context, R.layout.spinner_item, viewItem.quantities)
        binding.wishlistIcon.setOnClickListener(WishlistClickListener(this, viewItem))
        binding.addToCartButton.apply {
            // The button shows as selected while adding is in progress.
            isSelected = viewItem.addToCartState.isInProgress
            setOnClickListener(AddToCartClickListener(this@GarleLioViewHolder, viewItem))
        }
        setupSpinner(viewItem)
        binding.productContainer.setOnClickListener { onProductClicked(viewItem) }
    }

    private fun setupSpinner(productUiModel: GarleLioUiModel) {
        // The selection is set before the new listener is attached, so this programmatic change is
        // not passed to onQuantitySelected through it. Passing false turns off the animation.
        binding.spinner.setSelection(productUiModel.quantities.indexOf(productUiModel.selectedAmount), false)
        with(binding.spinner) {
            // One object acts as both the selection and touch listener. A chosen position is
            // mapped back to its quantity string in this model.
            val userSelectionListener = UserSelectionListener(AdapterItemSelectedHandler { position ->
                onQuantitySelected.invoke(productUiModel, productUiModel.quantities[position])
            })
            onItemSelectedListener = userSelectionListener
            setOnTouchListener(userSelectionListener)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
