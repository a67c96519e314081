/*
 * Turns each emitted cart state into an update of the view model's badge state. A cart gives its
 * count of valid items, a missing cart gives -1 without the error flag, and either error state
 * gives -1 with the error flag. Any other state changes nothing, and a null badge state stays null
 * in every case.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.ShoppingCartState
import kotlinx.coroutines.flow.FlowCollector
import app.usecases.execute

class CartStateCollector(private val viewModel: MainActivityViewModel) : FlowCollector<ShoppingCartState> {

    override suspend fun emit(state: ShoppingCartState) {
        when (state) {
            is ShoppingCartState.HasCart -> {
                // Counts the valid cart items over all entry groups
                val itemsInCart = state.cart.entryGroups.map { entry ->
                    viewModel.filterInvalidCartEntries.execute(entry.entries, entry.carId, state.cart.id)
                        .map { it.cartItem }
                }.flatten().size

                // The error flag is cleared because the cart loaded. For example, entry groups
                // with 2 and 3 valid items give a count of 5.
                viewModel.badgeState.value = viewModel.badgeState.value?.let {
                    it.copy(cartCount = itemsInCart, showBadgeError = false)
                }
            }
            is ShoppingCartState.NotExistent -> {
                viewModel.badgeState.value = viewModel.badgeState.value?.let {
                    it.copy(cartCount = -1, showBadgeError = false)
                }
            }
            is ShoppingCartState.InitialError,
            is ShoppingCartState.CartError -> {
                viewModel.badgeState.value = viewModel.badgeState.value?.let {
                    it.copy(cartCount = -1, showBadgeError = true)
                }
            }
            else -> {
            }
        }
    }
}
