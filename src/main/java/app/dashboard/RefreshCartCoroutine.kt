/*
 * Empties the dashboard cart by calling clear on refreshCartUseCase.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

internal suspend fun DashboardViewModel.refreshCart() {
    refreshCartUseCase.clear()
}
