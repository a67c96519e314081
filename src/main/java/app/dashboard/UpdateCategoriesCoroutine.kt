/*
 * Loads the dashboard categories for the first car in the garage and writes the result into the
 * categories field of the UI state.
 */
package app.dashboard

import app.category.ProductCategoryUiModel
import app.network.call.CallResult
import app.network.call.getOrNull
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.update

internal class UpdateCategoriesCoroutine(private val viewModel: DashboardViewModel) {

    suspend fun run() {
        // The categories are fetched again whenever the state changed in the meantime
        viewModel.mutableUiState.update {
            // The car id is null when the garage has no cars. If getOrNull returns null on
            // Success, the state is still Shown with an empty list. Null image URLs become empty
            // strings, and each item gets a CategoryItemClickFunction bound to the view model. A
            // Failure keeps its error in DashboardState.Error. Only categoriesState changes; the
            // other fields come from the current value.
            viewModel.mutableUiState.value.copy(
                categoriesState = when (
                    val result = viewModel.dashboardCategoriesUseCase(
                        viewModel.garageRepository.getGarage().cars.firstOrNull()?.carId
                    )
                ) {
                    is CallResult.Success ->
                        DashboardState.Shown(
                            result.getOrNull()?.map { category ->
                                ProductCategoryUiModel(
                                    category.url,
                                    category.title,
                                    category.imageUrl ?: "",
                                    category.hasUniversalProducts,
                                    category.productsCount,
                                    category.isLeaf,
                                    category.filterSetIdentifier,
                                    CategoryItemClickFunction(viewModel),
                                    category.genArts
                                )
                            } ?: emptyList()
                        )
                    is CallResult.Failure -> DashboardState.Error(result.error)
                },
            )
        }
    }
}
