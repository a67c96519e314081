/*
 * Holds the whole cart screen state as one immutable value, which the view model replaces through
 * copy. A secondary constructor maps cart-result names onto the stored fields: emptyCart to
 * showEmptyUi, cartIsLoaded to showBottomCheckoutUi and showLoginBanner to isUserLoggedIn.
 */
package app.cart.viewmodel

import app.cart2.CartItemEntry
import app.checkout.sheet.CheckoutBottomSheetUiModel
import app.viewaction.ViewState

/**
 * The defaults give ViewStateSecond loading, an empty list, and every UI flag off except
 * showQuantityBottomSheet; the secondary constructor always leaves that flag at true.
 */
data class CartUiState(
    val loading: ViewState = ViewState.ViewStateSecond,
    val showEmptyUi: Boolean = false,
    val showErrorUi: Boolean = false,
    val showBottomCheckoutUi: Boolean = false,
    val showQuantityBottomSheet: Boolean = true,
    val listOfCartItem: List<CartItemEntry> = emptyList(),
    val checkout: CheckoutBottomSheetUiModel = CheckoutBottomSheetUiModel(),
    val isUserLoggedIn: Boolean = false,
) {
    /** The form CartStateCollector builds a state from one cart result in. */
    constructor(
        loading: ViewState,
        emptyCart: Boolean,
        cartContainsErrors: Boolean = false,
        cartIsLoaded: Boolean,
        listOfCartItem: List<CartItemEntry>,
        bottomSheetCheckoutUiModel: CheckoutBottomSheetUiModel = CheckoutBottomSheetUiModel(),
        showLoginBanner: Boolean = false
    ) : this(
        loading = loading,
        showEmptyUi = emptyCart,
        showErrorUi = cartContainsErrors,
        showBottomCheckoutUi = cartIsLoaded,
        listOfCartItem = listOfCartItem,
        checkout = bottomSheetCheckoutUiModel,
        isUserLoggedIn = showLoginBanner
    )
}
