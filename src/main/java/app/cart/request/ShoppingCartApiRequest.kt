/*
 * Runs one cart change against ShoppingCartApi, maps the returned ShoppingCartDto to a
 * ShoppingCart and reports the outcome in two ways: as the CartResult returned by start and as a
 * CartRelayEvent pushed on relay. start picks the API call from the CartOperation subtype, then
 * sends Synced, Refreshed (followed later by Idle) or Error on the relay. GetCartEntry returns
 * Loading at once, with no API call and no relay event.
 */
package app.cart.request

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.data.repository.CartOperation
import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.cart.ShoppingCartDtoToCartModel
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import errors.ErrorParser
import com.jakewharton.rxrelay2.PublishRelay
import api.ShoppingCartApi
import kotlin.coroutines.cancellation.CancellationException

data class ShoppingCartApiRequest(
    private val api: ShoppingCartApi,
    private val errorParser: ErrorParser,
) {

    /**
     * A PublishRelay does not replay, so a subscriber sees only events emitted after it
     * subscribes.
     */
    val relay: PublishRelay<CartRelayEvent> = PublishRelay.create()

    suspend fun start(request: CartOperation): CartResult {

        // Because of this early return, the GetCartEntry branch of the when below is never
        // reached.
        if (request is CartOperation.GetCartEntry) return CartResult.Loading

        return try {
            val dto: ShoppingCartDto = when (request) {
                is CartOperation.CreateCartEntry -> {
                    // Two calls in sequence: a new cart is created first, and its id is the target
                    // of the entry being added.
                    api.createCart().let { api.addCartEntry(it.id, request.entry) }
                }
                is CartOperation.AddCartEntry -> {
                    api.addCartEntry(request.cartId, request.entry)
                }
                is CartOperation.UpdateCartEntry -> {
                    api.updateCartEntry(
                        cartId = request.cartId,
                        entryId = request.entryId,
                        update = request.update,
                    )
                }

                is CartOperation.RemoveCartEntry -> {
                    api.removeCartEntry(
                        cartId = request.cartId,
                        entryId = request.entryId,
                    )
                }
                is CartOperation.GetCartEntry -> error("Illegal State")
            }

            val model = dto.let { ShoppingCartDtoToCartModel.map(it) }
            Log.i("Cart", "⏱ localShoppingCartRelay.accept Cart from API")

            // Add and Update emit Refreshed and then Idle, while Create and Remove emit only
            // Synced.
            if (request is CartOperation.AddCartEntry || request is CartOperation.UpdateCartEntry) {
                relay.accept(CartRelayEvent.Refreshed)
                // Back to idle once the refresh has been shown for a moment
                Handler(Looper.getMainLooper()).postDelayed({
                    relay.accept(CartRelayEvent.Idle)
                }, 1500L)
            } else {
                relay.accept(CartRelayEvent.Synced)
            }

            return CartResult.Success(model)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that the coroutine still cancels, instead of the
            // exception being turned into an Error.
            if (e is CancellationException) throw e
            // Any other failure from the API calls or the mapping is parsed once, sent on the relay and
            // returned as CartResult.Error.
            errorParser.parse(e).also {
                relay.accept(CartRelayEvent.Error(it))
            }.let {
                CartResult.Error(it)
            }
        }
    }

    sealed class CartRelayEvent {
        object Idle: CartRelayEvent()
        object Synced: CartRelayEvent()
        object Refreshed: CartRelayEvent()
        data class Error(val error: Throwable): CartRelayEvent()
    }

    sealed class CartResult {
        object Loading: CartResult()
        data class Success(val cart: ShoppingCart): CartResult()
        data class Error(val throwable: Throwable): CartResult()
    }
}
