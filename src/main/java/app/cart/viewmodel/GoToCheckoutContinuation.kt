package app.cart.viewmodel

import app.flow.awaitFirst
import app.network.call.getOrNull
import app.viewaction.ViewAction
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.features.cart.cart.CartViewModel
import de.quatadex.app.features.cart.checkout.CartCheckoutParcel

/**
 * Continuation for [CartViewModel.onGoToCheckoutButtonClicked].
 *
 *  1. Tracks the checkout start (`trackCheckoutStartedUseCase()`).
 *  2. Resolves the current `ShoppingCart` from the first emission of
 *     `observeCartUseCase.execute()`.
 *  3. Reads `checkoutUrl` from the cart. If null/empty → early-return.
 *  4. Builds `CartCheckoutParcel(checkoutUrl, cart.id)`.
 *  5. Emits `NavigateToDirectionAction(CartToCartCheckoutAction(parcel))`.
 */
internal suspend fun goToCheckoutContinuation(viewModel: CartViewModel) {
    // 1. Track checkout start.
    viewModel.trackCheckoutStartedUseCase.execute()

    // 2. Resolve current ShoppingCart from the observeCart flow's
    // first emission.
    val cart = viewModel.observeCartUseCase.execute().awaitFirst()
        ?.getOrNull()
        ?.getShoppingCartOrNull()

    // 3. Read checkoutUrl; early-return if null/empty.
    val checkoutUrl: String? = cart?.checkoutUrl
    // The checkout start was already tracked above, even when this check fails and no navigation
    // follows. A null cart, a null URL and an empty URL all stop here.
    if (cart != null && !checkoutUrl.isNullOrEmpty()) {
        // 4. Build CartCheckoutParcel(checkoutUrl, cart.id).
        val args = CartCheckoutParcel(
            checkoutUrl,
            cart.id,
        )

        // 5. Emit NavigateToDirectionAction wrapping CartToCartCheckoutAction(args).
        viewModel.emitNavigationAction(
            ViewAction.NavigationAction.NavigateToNavDirection(
                CartToCartCheckoutAction(args),
            ),
        )
    }
}
