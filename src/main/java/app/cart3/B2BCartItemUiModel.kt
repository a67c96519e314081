/*
 * Holds display strings for a B2B cart row; itemId defaults to the four fields' summed hash codes,
 * wrapping on Int overflow, e.g. hashes 1, 2, 3, 4 give "10".
 */
package app.cart3

import adapter.ItemViewType
import app.cart2.CartItemEntry
import app.cart2.CartItemType

data class B2BCartItemUiModel(
    val productUiModel: ProductCartItemUiModel,
    val netPrice: String,
    val grossPrice: String,
    val discountUiModel: ItemDiscountUiModel,
    override val viewType: ItemViewType = CartItemType.B2B_CART_ITEM,
    override val itemId: String = (
        productUiModel.hashCode() +
            netPrice.hashCode() +
            grossPrice.hashCode() +
            discountUiModel.hashCode()
        ).toString(),
) : CartItemEntry
