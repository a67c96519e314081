/*
 * Wraps one cart item with its group, product, B2B flag and tax rate as a cart list row of view
 * type 0, building on the product base model. Availability is set from the cart amount when the
 * model is constructed. The five ExpandState fields are mutable so card expansion can be toggled
 * in place.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.models.refactor.cart.CartItem
import de.quatadex.app.domain.models.refactor.cart.CartItemGroup
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

data class CartEntryUiModel(
    val cartEntry: CartItem,
    val belongingGroup: CartItemGroup,
    val mProduct: Product,
    val isB2BUser: Boolean = false,
    var bulkyGoodsState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var depositState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var exchangeGoodsState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var dangerousGoodsSurchargeState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var dangerousGoodsRegulationState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    val taxRate: Double,
) : ProductBaseUiModel(mProduct), CartListItem {

    override val itemViewType: Int = ITEM_VIEW_TYPE

    init {
        // Availability is derived once, from the amount held when the model is built.
        setAvailability(cartEntry.amount)
    }

    /**
     * itemId is cartEntry's hash widened to Long, so rows with equal cart items share an id.
     */
    override val itemId: Long = cartEntry.hashCode().toLong()

    override val displayText: String = cartEntry.toString()

    private fun equalsTo(other: CartEntryUiModel): Boolean {
        return (other.cartEntry == cartEntry &&
                other.belongingGroup == belongingGroup &&
                other.mProduct == mProduct &&
                other.isB2BUser == isB2BUser &&
                other.taxRate == taxRate)
    }

    /**
     * Requires the superclass check plus the five fields in equalsTo; the ExpandState fields are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) && equalsTo(other as CartEntryUiModel)
    }

    /**
     * Up to 99 units the product's own quantity list is used; above that, every multiple of
     * quantityAmountDefault from 1 to the amount is listed, e.g. amount 120 with default 10 gives
     * 10, 20, … 120.
     */
    fun getQuantityList(): List<Int> {
        return if (cartEntry.amount <= 99) {
            product.quantities
        } else {
            (1..cartEntry.amount)
                .filter { it % mProduct.quantityAmountDefault == 0 }
        }
    }


    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
