package app.cart3

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.click.ClickDispatcher2
import app.databinding.ItemviewCartItemB2bBinding
import app.ui.UiUtils
import cart.ui.CartItemMenuItem

/**
 * Binds one B2B cart row, wiring its hazardous goods PDFs and its remove and edit click listeners.
 */
class B2BCartItemAdapterDelegate(
    val onCartItemClicked: (ProductCartItemUiModel) -> Unit,
    val onCartItemMenuClicked: (CartItemMenuItem, ProductCartItemUiModel) -> Unit,
    val onPdfClicked: (String) -> Unit,
    binding: ItemviewCartItemB2bBinding
) : AdapterDelegate<B2BCartItemUiModel, ItemviewCartItemB2bBinding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(
        item: AdapterItem,
        cardList: (B2BCartItemUiModel?) -> Unit,
    ) {
        // Any other item type throws ClassCastException here.
        val B2BCartItem = item as B2BCartItemUiModel
        binding.product = B2BCartItem
        // Each PDF is shown from hazardousGoodsList, and clicks pass its string to onPdfClicked.
        UiUtils.populatePdfList(
            binding.layoutProduct.containerExpandablesInfoCards,
            outputItems = B2BCartItem.productUiModel.hazardousGoodsList,
            onPdfClicked = onPdfClicked
        )
        binding.removeClickListener = ClickDispatcher2(
            this, B2BCartItem, 1
        )
        binding.editClickListener = B2BCartItemClickListener(
            this, B2BCartItem
        )
    }

}
