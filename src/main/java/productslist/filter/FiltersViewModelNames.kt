package productslist.filter

import de.quatadex.app.features.catalog.ui.productslist.filter.FiltersViewModel
import repository.FilterRepository

// The filter actions' names for the filter sheet's view model parts.
internal val FiltersViewModel.filterState get() = filterRepository
internal val FiltersViewModel.filterAnalytics get() = trackFilterOptionSelectedUseCase
internal val FiltersViewModel.analyticsTrackers get() = trackSingleItemEventUseCase
internal val FilterRepository.filterData get() = getFilterData()
