package checkout

import callbacks.CheckoutStateHandler
import de.quatadex.app.features.cart.checkout.CheckoutViewModel
import errors.CartStateErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import wh.f_2

class CartStateObserver(private val viewModel: CheckoutViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        val cartState = viewModel.shoppingCartRepository.observeCartState()
        // Loading is shown before the subscription starts, so any state delivered at once arrives
        // after it.
        viewModel.showLoading()
        // Subscribes with a success and an error callback and returns the observer so it can be disposed
        val observer = f_2(CheckoutStateHandler(viewModel, 3), CartStateErrorConsumer)
        cartState.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        return observer
    }
}
