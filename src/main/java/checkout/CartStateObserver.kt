package checkout

import callbacks.CheckoutStateHandler
import de.quatadex.app.features.cart.checkout.CheckoutViewModel
import errors.CartStateErrorConsumer
import wh.f_2

class CartStateObserver(private val viewModel: CheckoutViewModel) : () -> Any {
    override fun invoke(): Any {
        val cartState = viewModel.shoppingCartRepository.getCartState()
        // Loading is shown before the subscription starts, so any state delivered at once arrives
        // after it.
        viewModel.showLoading()
        // Subscribes with a success and an error callback and returns the observer so it can be disposed
        val observer = f_2(CheckoutStateHandler(viewModel, 3), CartStateErrorConsumer)
        cartState.e().c(observer)
        return observer
    }
}
