/*
 * Suspends while collecting the view model's forced log-out flow, passing each Boolean to a
 * ForcedLogOutCollector.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment

class ForcedLogOutObserverCoroutine(val fragment: DashboardFragment) {

    suspend fun run() {
        fragment.viewModel.forceLogoutObserver.collect(ForcedLogOutCollector(fragment))
    }
}
