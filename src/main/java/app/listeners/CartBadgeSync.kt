package app.listeners

import de.quatadex.app.MainActivityViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.asFlow

class CartBadgeSync(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.shoppingCartRepository.observeCartState().asFlow()
                .collect(CartStateCollector(viewModel))
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // Only an existing badge state is replaced, so a null state stays null. Any other collection
            // failure shows the error badge.
            viewModel.badgeState.value = viewModel.badgeState.value?.let {
                it.copy(cartCount = -1, showBadgeError = true)
            }
        }
    }
}
