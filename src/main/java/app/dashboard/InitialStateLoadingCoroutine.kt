/*
 * Resets the dashboard UI state before loading: promotions become Empty and categories Loading,
 * while every other field is copied unchanged.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

internal class InitialStateLoadingCoroutine(private val viewModel: DashboardViewModel) {

    suspend fun run() {
        viewModel.mutableUiState.emit(
            viewModel.mutableUiState.value.copy(
                promotionState = PromotionsState.Empty,
                categoriesState = DashboardState.Loading,
            )
        )
    }
}
