/*
 * Declares what a cart screen must be able to show or open on top of BaseView. Several methods
 * take callbacks, so the view reports the user's choice back through them instead of returning a
 * value.
 */
package app.cart.viewmodel

import androidx.annotation.StringRes
import app.viewaction.BaseView
import app.cart3.ProductCartItemUiModel
import quantity.CartItemQuantity

interface CartView : BaseView {
    fun showEmptyCart()

    fun showSnackbar(@StringRes messageId: Int)

    fun hideBottomSheet()

    fun showWishlistConfirmation(productName: String, onAddToWishlist: () -> Unit)
    fun applyDiscountCode(discountCode: String, onSuccess: () -> Unit)
    fun showRemoveDiscountConfirmation(discountCode: String, onRemoveDiscount: () -> Unit)
    fun showSnackbarWithAction(
        @StringRes messageId: Int,
        onAction: () -> Unit,
        onDismissed: () -> Unit
    )

    fun navigateToCheckout()

    fun navigateBack()

    fun showErrorMessage(errorMessage: String)

    fun openUrl(url: String)

    /**
     * The caller supplies the quantities to offer along with the item.
     */
    fun openQuantitySheet(
        item: ProductCartItemUiModel,
        availableQuantities: List<CartItemQuantity>
    )
}
