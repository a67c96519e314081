/*
 * Defines the one-shot commands a cart view model emits. Calling handle on any of them passes its
 * data to exactly one CartView method. Actions that carry no data are singleton objects. Callbacks
 * such as onSuccess, onConfirm and onCancel are passed through unchanged, so the view decides when
 * to run them.
 */
package app.cart.viewmodel

import app.cart.quantity.CartItemQuantity
import app.cart3.ProductCartItemUiModel
import app.viewaction.BaseViewAction
import de.quatadex.app.R

sealed class CartViewAction : BaseViewAction<CartView>() {
    /**
     * Handling only hides the bottom sheet; this action itself changes no cart contents.
     */
    object ClearCart : CartViewAction() {
        override fun handle(view: CartView) {
            view.hideBottomSheet()
        }
    }

    class ShowCartItems(val item: ProductCartItemUiModel, val items: List<CartItemQuantity>) : CartViewAction() {
        override fun handle(view: CartView) {
            view.openQuantitySheet(item, items)
        }
    }

    class ApplyDiscountCode(val discountCode: String, val onSuccess: () -> Unit) : CartViewAction() {
        override fun handle(view: CartView) {
            view.applyDiscountCode(discountCode, onSuccess)
        }
    }

    /**
     * Removal is not done here: the view is asked to show a confirmation, and onSuccess is handed
     * along with it.
     */
    class RemoveDiscountCode(val discountCode: String, val onSuccess: () -> Unit) : CartViewAction() {
        override fun handle(view: CartView) {
            view.showRemoveDiscountConfirmation(discountCode, onSuccess)
        }
    }

    class ShowMessageResource(val messageId: Int) : CartViewAction() {
        override fun handle(view: CartView) {
            view.showSnackbar(messageId)
        }
    }

    class OpenUrl(val url: String) : CartViewAction() {
        override fun handle(view: CartView) {
            view.openUrl(url)
        }
    }

    /**
     * The message is always the cart forced-log-out string, and the init block copies both
     * constructor callbacks into the properties.
     */
    class ShowForcedLogOut(onConfirm: () -> Unit, onCancel: () -> Unit) : CartViewAction() {
        val messageId = R.string.forced_log_out_message_cart
        val onConfirm: () -> Unit
        val onCancel: () -> Unit

        init {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
        }

        override fun handle(view: CartView) {
            view.showSnackbarWithAction(messageId, onConfirm, onCancel)
        }
    }

    object NavigateBack : CartViewAction() {
        override fun handle(view: CartView) {
            view.navigateBack()
        }
    }

    object ShowEmptyCart : CartViewAction() {
        override fun handle(view: CartView) {
            view.showEmptyCart()
        }
    }
}
