package callbacks

import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.cart.checkout.CheckoutViewModel

/** Puts each cart state the repository reports into the checkout view model's cartState. */
class CheckoutStateHandler(private val viewModel: CheckoutViewModel, private val kind: Int) : (ShoppingCartState) -> Unit {
    override fun invoke(state: ShoppingCartState) {
        viewModel.cartState.k(state)
    }
}
