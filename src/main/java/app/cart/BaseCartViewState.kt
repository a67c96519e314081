package app.cart

/** The add-to-cart button's states on a product screen. */
sealed class CartButtonState {
    object Idle : CartButtonState()
    object Loading : CartButtonState()
    object Added : CartButtonState()
    class Error(val throwable: Throwable) : CartButtonState()
}

/**
 * Add-to-cart button of a product screen (ProductDetailsCartViewState, ProductListItemCartViewState):
 * render shows a CartButtonState through the screen's own button, progress and quantity views.
 */
abstract class BaseCartViewState(private val onError: (Throwable) -> Unit) {

    private var released = false

    /** The state before any cart action: the button can add. */
    open fun initialize() {
        showAddToCartState()
        enableOrderCount()
    }

    abstract fun showAddedToCartState()
    abstract fun showCartLoading()
    abstract fun enableOrderCount()
    abstract fun disableOrderCount()
    abstract fun showAddToCartState()

    fun render(state: CartButtonState) {
        if (released) return
        when (state) {
            CartButtonState.Idle -> {
                showAddToCartState()
                enableOrderCount()
            }
            CartButtonState.Loading -> {
                showCartLoading()
                disableOrderCount()
            }
            CartButtonState.Added -> {
                showAddedToCartState()
                disableOrderCount()
            }
            is CartButtonState.Error -> {
                showAddToCartState()
                enableOrderCount()
                onError(state.throwable)
            }
        }
    }

    /** The screen's views are gone: later states are ignored. */
    fun release() {
        released = true
    }
}
