/*
 * Builds a deferred action that loads one cart and subscribes result and error handlers for it.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel

/**
 * Nothing runs until the returned lambda is invoked. It yields the subscribed observer, and both
 * handlers receive the same cartId.
 */
fun MainActivityViewModel.loadCart(cartId: String): () -> Any = {
    val loadCartStream = shoppingCartRepository.load(cartId)
    prepareRequest()
    val subscribeStream = loadCartStream.b()
    val observer = wh.d_2(CartLoadResultHandler(this, cartId), CartLoadErrorHandler(this, cartId))
    subscribeStream.a(observer)
    observer
}
