/*
 * Builds a deferred sync between two carts, driven by the user's garage stream.
 */
package app.listeners

import app.ViewModelAction
import app.sync.CartSyncFunction
import de.quatadex.app.MainActivityViewModel

/**
 * The garage stream is chained with a CartSyncFunction that gets both cart ids. prepareRequest
 * runs before subscribing, and the lambda returns the observer.
 */
fun MainActivityViewModel.shoppingCartSync(fromCartId: String, toCartId: String): () -> Any = {
    val garageStream = userRepository.observeGarage()
    val syncStream = ai.d_2(zh.p_2(zh.s_2(garageStream)), CartSyncFunction(this, fromCartId, toCartId))
    prepareRequest()
    val subscribeStream = syncStream.b()
    val observer = wh.d_2(ViewModelConsumer(this, 0), ViewModelAction(this, 3))
    subscribeStream.a(observer)
    observer
}
