/*
 * Re-checks the dashboard's promotions by reading the current promotion state once, at the moment
 * of the call.
 */
package app.dashboard

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel

class CheckPromotionsLambda (
   private val viewModel: DashboardViewModel
) {
    suspend fun invoke(
      
    ) {
        // In the Shown state the state goes through updateDiscountButtonVisibility and the result
        // is stored as the promotion items. In the Empty state promotions are refreshed, and any
        // other state is left alone.
        when (val promotionState = viewModel.uiState.value.promotionState) {
            is PromotionsState.Shown -> {
                val promotionItems = viewModel.updateDiscountButtonVisibility(viewModel, promotionState)
                viewModel.setPromotionItems(viewModel, promotionItems)
            }
            is PromotionsState.Empty -> {
                viewModel.refreshPromotions(viewModel)
            }
            else -> Unit
        }
    }
}
