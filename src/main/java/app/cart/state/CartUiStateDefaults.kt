package app.cart.state

import app.cart.viewmodel.CartUiState
import app.viewaction.ViewState

/**
 * The state after a cart that could not be loaded: loading ends, the error view shows, and the
 * items already shown stay.
 */
fun CartUiState.withDefaults(isUserLoggedIn: Boolean): CartUiState =
    copy(loading = ViewState.LOADING_FINISHED, showErrorUi = true, isUserLoggedIn = isUserLoggedIn)
