/*
 * Subscribes to shopping cart state on the io scheduler and forwards each state to
 * onShoppingCartStateChanged.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

class ShoppingCartStateLambda (
   private val viewModel: DashboardViewModel
) : () -> Any {
    override fun invoke(): Any {
        // The empty error handler consumes any stream error, which ends the subscription without
        // calling the view model.
        return viewModel.shoppingCartRepository.observeCartState()
                .subscribeOn(viewModel.schedulerProvider.io())
                .subscribe(
                        { shoppingCartState -> viewModel.onShoppingCartStateChanged(shoppingCartState) },
                        {}
                )
    }
}
