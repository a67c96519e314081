/*
 * Binds one B2B cart row: bind casts the item, sets it on the data binding and fills the
 * hazardous-goods PDF list wired to onPdfClicked. It then installs a remove listener that calls
 * onCartItemClicked with the product model, and an edit listener.
 */
package app.cart3

import adapter.AdapterDelegate
import adapter.AdapterItem
import android.view.View
import app.databinding.AbstractCartProductBinding
import app.ui.UiUtils
import cart.ui.CartItemMenuItem

class B2BCartItemAdapterDelegate(
    @JvmField val onCartItemClicked: (ProductCartItemUiModel) -> Unit,
    val onCartItemMenuClicked: (CartItemMenuItem, ProductCartItemUiModel) -> Unit,
    val onPdfClicked: (String) -> Unit,
    binding: AbstractCartProductBinding
) : AdapterDelegate<B2BCartItemUiModel, AbstractCartProductBinding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(
        item: AdapterItem,
        cardList: ((AdapterItem) -> Unit)?,
    ) {
        // Throws ClassCastException if any other item type is routed to this delegate.
        val B2BCartItem = item as B2BCartItemUiModel
        binding.product = B2BCartItem
        UiUtils.populatePdfList(
            binding.itemViewBinding.hazardousGoodsContainer,
            outputItems = B2BCartItem.productUiModel.hazardousGoodsList,
            onPdfClicked = onPdfClicked
        )
        binding.removeClickListener = View.OnClickListener {
            onCartItemClicked(B2BCartItem.productUiModel)
        }
        // A new listener is built on every bind, holding this delegate and the current item.
        binding.editClickListener = B2BCartItemClickListener(
            this, B2BCartItem
        )
    }

}
