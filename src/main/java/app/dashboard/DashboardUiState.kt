/*
 * Immutable dashboard snapshot; by default promotions are empty, categories are loading and no
 * deeplink is loading.
 */
package app.dashboard

data class DashboardUiState(
        val promotionState: PromotionsState = PromotionsState.Empty,
        val categoriesState: DashboardState = DashboardState.Loading,
        val deeplinkLoadingState: Boolean = false
) {
}
