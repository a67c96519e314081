/*
 * Holds display strings for a B2C cart row; itemId defaults to the four fields' summed hash codes,
 * wrapping on Int overflow, so equal field values give equal ids.
 */
package app.cart3

import adapter.ItemViewType
import app.cart2.CartItemEntry
import app.cart2.CartItemType

data class B2CCartItemUiModel(
    val productUiModel: ProductCartItemUiModel,
    val price: String,
    val discountUiModel: ItemDiscountUiModel,
    val rrpPrice: RrpPriceUiModel,
    override val viewType: ItemViewType = CartItemType.B2C_CART_ITEM,
    override val itemId: String = (
            productUiModel.hashCode() +
                    price.hashCode() +
                    discountUiModel.hashCode() +
                    rrpPrice.hashCode()
            ).toString(),
) : CartItemEntry
