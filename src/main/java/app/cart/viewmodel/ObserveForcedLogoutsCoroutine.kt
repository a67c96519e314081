/*
 * Collects the forced-logout flow and turns each true emission into a ShowForcedLogOut action one
 * second later. Confirming sends NavigateBack, and cancelling resets the forced logout use case.
 */
package app.cart.viewmodel

import de.quatadex.app.features.cart.cart.CartViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

object ObserveForcedLogoutsCoroutine {
    /**
     * collect suspends until the flow completes or the caller is cancelled.
     */
    suspend fun observeForcedLogouts(viewModel: CartViewModel) {
        viewModel.forcedLogoutUseCase.observe()
            .collect(
                ForcedLogoutCollector(viewModel)
            )
    }

    class ForcedLogoutCollector(val viewModel: CartViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onLogoutStateChanged(value)
        }

        suspend fun onLogoutStateChanged(animated: Boolean) {
            // False emissions are ignored, and emissions are handled one at a time, so a second
            // true waits for the previous delay to finish.
            if (!animated) return
            delay(1000L)
            viewModel.sendViewAction(
                CartViewAction.ShowForcedLogOut(
                    onConfirm = { viewModel.sendViewAction(CartViewAction.NavigateBack) },
                    onCancel = { viewModel.resetForcedLogoutUseCase.execute() }
                )
            )
        }
    }
}
