/*
 * Clears the view model's filters and filter state, records a reset analytics event, and finally
 * emits RefreshViewAction so the view refreshes after the state is cleared.
 */
package productslist.filter

import app.analytics.AnalyticsEvent
import de.quatadex.app.features.catalog.ui.productslist.filter.FiltersViewModel

class OnResetFilterButtonClickedAction(
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke() {
        viewModel.setFilters(emptyList())
        viewModel.filterState.reset()
        viewModel.analyticsTrackers.trackEvent(AnalyticsEvent.FILTER_RESET_BUTTON)
        viewModel.emitAction(FiltersViewActionHandler.RefreshViewAction)
    }
}
