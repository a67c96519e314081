/*
 * Holds the display-ready fields for one product row in the cart, with the amount already turned
 * into text and the optional parts left null.
 */
package app.cart3

import cart.ui.CartItemMenuUiModel
import app.expandablecard.ExpandableInfoCardUiModel

data class ProductCartItemUiModel(
    val productId: String,
    val cartItemId: String,
    val carId: String,
    val sku: String?,
    val name: String,
    val brand: String?,
    val image: String?,
    val bundledProducts: String?,
    val additionalInfo: String?,
    val amount: String,
    val isInWishlist: Boolean,
    val isUniversal: Boolean,
    val hazardousGoodsList: List<ExpandableInfoCardUiModel>,
    val listOfMenuOptions: List<CartItemMenuUiModel>?,
    val isDropshippingProduct: Boolean,
)
