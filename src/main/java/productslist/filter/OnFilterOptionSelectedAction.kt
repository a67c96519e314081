/*
 * Updates the selected filter option, then gives the view model every filter that still has an
 * active option. After that it sends an analytics event with the option's alias and title to the
 * view model's Firebase tracker.
 */
package productslist.filter

import tracking.ProductDetailTracker
import app.analytics.AnalyticsEvent
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.features.catalog.ui.productslist.filter.FiltersViewModel

class OnFilterOptionSelectedAction(
    private val viewModel: FiltersViewModel,
    private val filterOption: Filter.Option
) {
    suspend operator fun invoke() {

        viewModel.filterState.selectOption(filterOption)
        val selectedFilters = viewModel.filterState
            .filterData
            ?.filters.orEmpty()
            .filter { it.options.find { option -> option.isActive } != null }
        viewModel.setFilters(selectedFilters)

        // The event is chosen from isActive as read after selectOption has run, not before.
        val eventName = if (filterOption.isActive) {
            AnalyticsEvent.FILTER_REMOVED
        } else {
            AnalyticsEvent.FILTER_SELECTED
        }

        val properties = buildMap {
            put("filterValue", filterOption.alias)
            put("filterDimension", filterOption.title)
        }
        ProductDetailTracker.trackEvent(eventName, properties, null, null, viewModel.filterAnalytics.trackerFireBase)
    }
}
