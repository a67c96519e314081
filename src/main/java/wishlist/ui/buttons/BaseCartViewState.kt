package wishlist.ui.buttons

import app.cart.request.ShoppingCartApiRequest.CartRelayEvent

/**
 * The add-to-cart button states of the wishlist (one entry's cart button, or the add-all button).
 * [bind] shows the state of a cart event: Refreshed (just added) shows the added state, an error goes
 * to the error handler; every other event shows the idle button.
 */
abstract class BaseCartViewState(private val onError: (Throwable) -> Unit) {

    abstract fun showEnabled()

    abstract fun showDisabled()

    abstract fun showIdle()

    abstract fun showLoading()

    abstract fun showAdded()

    fun showInitial() {
        showEnabled()
        showIdle()
    }

    fun bind(event: CartRelayEvent?) {
        when (event) {
            is CartRelayEvent.Refreshed -> showAdded()
            is CartRelayEvent.Error -> {
                onError(event.error)
                showIdle()
            }
            else -> showIdle()
        }
    }
}
