/*
 * Builds a deferred cart refresh driven by the user's garage stream.
 */
package app.listeners

import app.consumers.ViewModelResultCallback
import app.functions.ViewModelCallback
import app.functions.ViewModelFunction
import de.quatadex.app.MainActivityViewModel

/**
 * The garage stream is chained with a ViewModelFunction holding cartId and the code 1.
 * prepareRequest runs before the subscription is made, and the lambda returns the observer it
 * subscribes.
 */
fun MainActivityViewModel.cartRefresh(cartId: String): () -> Any = {
    val garageStream = userRepository.observeGarage()
    val refreshStream = ai.d_2(zh.p_2(zh.s_2(garageStream)), ViewModelFunction(this, cartId, 1))
    prepareRequest()
    val subscribeStream = refreshStream.b()
    val observer = wh.d_2(ViewModelResultCallback(this), ViewModelCallback(this, 2))
    subscribeStream.a(observer)
    observer
}
