/*
 * Subscribes to garage changes on the io scheduler and hands each emitted garage to
 * onGarageChanged. The returned subscription handle is the caller's to keep or dispose.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

class GarageObserverLambda (
   private val viewModel: DashboardViewModel
) : () -> Any {
    override fun invoke(): Any {
        return viewModel.userRepository.observeGarage()
                .subscribeOn(viewModel.schedulerProvider.io())
                .subscribe { garage ->
                    viewModel.onGarageChanged(garage)
                }
    }
}
