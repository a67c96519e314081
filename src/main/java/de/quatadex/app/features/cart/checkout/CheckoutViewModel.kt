/*
 * Holds the cart state and a cart id stream for the checkout screen. On creation it registers a
 * cart state observer and passes the repository's current cart id to cartMessages. It then
 * subscribes to later ids on the main thread. Both subscriptions are added to disposables.
 */
package de.quatadex.app.features.cart.checkout

import androidx.lifecycle.g0_2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.environment.CurrentEnvironmentProvider
import checkout.CartStateObserver
import de.quatadex.app.domain.models.Environment
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.presentation.base.BasePresenterViewModel
import repository.CartRepository

class CheckoutViewModel(
    val shoppingCartRepository: CartRepository,
    getSelectedEnvironmentUseCase: CurrentEnvironmentProvider
) : BasePresenterViewModel<Any>() {

    val cartState = g0_2<ShoppingCartState>()
    val cartMessage = g0_2<String>()
    /**
     * Refers to the same object as cartMessage under a second name.
     */
    val cartMessages: g0_2<String> = cartMessage

    init {
        disposables.add(CartStateObserver(this))
    }

    var environment: Environment = getSelectedEnvironmentUseCase.getCurrentEnvironment()

    init {
        cartMessages.k(shoppingCartRepository.getCartId())
        disposables.add {
            val cartIds = shoppingCartRepository.observeCartId()
            // Ids are delivered on the main thread; errors are only printed and are not forwarded
            // to cartMessages.
            val source = cartIds.observeOn(AndroidSchedulers.mainThread())
            val observer = wh.f_2<String>({ cartMessages.k(it) }, Throwable::printStackTrace)
            source.subscribe(observer)
            observer
        }
    }
}
