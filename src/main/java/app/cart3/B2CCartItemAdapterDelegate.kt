/*
 * Binds one B2C cart row: bind casts the item, sets it on the data binding and fills the
 * hazardous-goods PDF list wired to onPdfClicked. It then installs a remove listener that calls
 * onCartItemClicked with the product model, and an edit listener.
 */
package app.cart3

import adapter.AdapterDelegate
import adapter.AdapterItem
import app.databinding.B2CCartItemBinding
import app.ui.UiUtils
import cart.ui.CartItemMenuItem

class B2CCartItemAdapterDelegate(
    val onCartItemClicked: (ProductCartItemUiModel) -> Unit,
    val onCartItemMenuClicked: (CartItemMenuItem, ProductCartItemUiModel) -> Unit,
    val onPdfClicked: (String) -> Unit,
    binding: B2CCartItemBinding
) : AdapterDelegate<B2CCartItemUiModel, B2CCartItemBinding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(
        item: AdapterItem,
        cardList: ((AdapterItem) -> Unit)?,
    ) {
        // Throws ClassCastException if any other item type is routed to this delegate.
        val B2CCartItem = item as B2CCartItemUiModel
        binding.product = B2CCartItem
        UiUtils.populatePdfList(
            binding.itemViewBinding.hazardousGoodsContainer,
            outputItems = B2CCartItem.productUiModel.hazardousGoodsList,
            onPdfClicked = onPdfClicked
        )
        binding.removeClickListener = android.view.View.OnClickListener {
            onCartItemClicked(B2CCartItem.productUiModel)
        }
        // A new listener is built on every bind from this delegate, the current item and 0.
        binding.editClickListener = B2CCartItemClickListener(
            this, B2CCartItem, 0
        )
    }

}
