package checkout

import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.cart.checkout.CheckoutViewModel

/** Until the repository reports the cart, the checkout knows none: its state is Idle. */
internal fun CheckoutViewModel.showLoading() = cartState.k(ShoppingCartState.Idle)
