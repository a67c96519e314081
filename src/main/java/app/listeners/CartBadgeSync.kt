package app.listeners

import de.quatadex.app.MainActivityViewModel

class CartBadgeSync(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        runCatching {
            wl.d_2.a(viewModel.shoppingCartRepository.observeCartState())
                .collect(CartStateCollector(viewModel))
        }.onFailure {
            // Only an existing badge state is replaced, so a null state stays null. Any collection
            // failure shows the error badge.
            viewModel.badgeState.value = viewModel.badgeState.value?.let {
                MainActivityViewModel.BadgeState(-1, true)
            }
        }
    }
}
