/*
 * Loads the filter set for a product list and turns it into a flat adapter list for a filter
 * screen. On creation it reads the cached filter data, keeps only filters with at least one active
 * option, and passes them to setFilters. setFilters shows loading, asks the filter repository to
 * reload using the list's filter set, its search term and the garage's selected car, then rebuilds
 * the items from the repository's data. Sorting filters come first, followed by a divider, then
 * primary filters, then the rest unless primaryOnly is set. A failed call emits a message action,
 * and loading is cleared after either result.
 */
package de.quatadex.app.features.catalog.ui.productslist.filter

import androidx.lifecycle.viewModelScope
import adapter.AdapterItem
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.domain.models.Filter
import de.quatadex.corex.presentation.BaseViewModel
import app.filter.DividerItem
import app.filter.FilterOptionItem
import app.filter.FiltersItem
import productslist.filter.FiltersViewActionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.call.CallResult
import repository.CustomerRepository
import repository.FilterRepository
import app.tracking.TrackerHolder
import app.tracking.TrackingDependencies
import app.usecase.AnalyticsTrackers

class FiltersViewModel(
    private val params: ProductlistParcel,
    private val primaryOnly: Boolean,
    private val userRepository: CustomerRepository,
    internal val filterRepository: FilterRepository,
    private val trackFilterApplyUseCase: TrackingDependencies,
    internal val trackSingleItemEventUseCase: AnalyticsTrackers,
    internal val trackFilterOptionSelectedUseCase: TrackerHolder
) : BaseViewModel<FiltersViewActionHandler>() {

    /**
     * Single snapshot rendered by the screen; productCount falls back to 0 when the loaded data
     * has no count.
     */
    data class FilterUiState(
        val showLoading: Boolean = false,
        val filters: List<AdapterItem> = emptyList(),
        val isLocalChange: Boolean = false,
        val isApplyButtonEnabled: Boolean = true,
        val productCount: Int = 0
    )

    private val _state: MutableStateFlow<FilterUiState> = MutableStateFlow(FilterUiState())
    val state = _state

    init {
        viewModelScope.launch {
            // With no cached data the selection is empty, so the first load sends no active
            // filters.
            val selectedFilters = filterRepository.getFilterData()?.filters?.filter { filter ->
                filter.options.any { o -> o.isActive }
            } ?: listOf()
            setFilters(selectedFilters)
        }
    }

    internal suspend fun setFilters(selectedFilters: List<Filter>) {
        _state.update { oldState ->
            oldState.copy(showLoading = true)
        }
        // Runs after showLoading is set, so the spinner is visible for at least 500 ms before the
        // request starts.
        delay(500)
        val garage = userRepository.getGarage()
        val result = filterRepository.loadFilters(
            params.filterSetIdentifier,
            params.searchTerm,
            garage.getSelectedCar()?.carId,
            filters = selectedFilters
        )

        when (result) {
            is CallResult.Success -> {
                // Success only triggers the rebuild; the items are read back from the repository,
                // and if it holds no data the previous filters stay in the state.
                filterRepository.getFilterData()?.also { data ->

                    val (sortitems, searchitems) = data.filters.partition { f ->
                        f.category == Filter.FilterCategory.Sorting
                    }

                    // Everything that is not Sorting is split again, so for [Sort, Brand
                    // (Primary), Size (Secondary)] sorting is [Sort], primary is [Brand] and the
                    // rest is [Size].
                    val (primaryitems, secondaryitems) = searchitems.partition { f ->
                        f.category == Filter.FilterCategory.Primary
                    }

                    val primaryOnlyData = primaryitems.toFilterItems()
                    val uiFilterData: List<AdapterItem> =
                        if (primaryOnly) primaryOnlyData
                        else (primaryOnlyData + secondaryitems.toFilterItems())
                    // The divider is added even when there are no sorting filters, in which case
                    // the list starts with it.
                    val sorting = sortitems.toFilterItems() + DividerItem()

                    _state.update { oldState ->
                        oldState.copy(
                            filters = sorting + uiFilterData,
                            isLocalChange = data.isLocalChange,
                            isApplyButtonEnabled = true,
                            productCount = data.productCount ?: 0
                        )
                    }
                }
            }
            is CallResult.Failure -> {
                emitMessageAction()
            }
        }
        // Clears loading after either result branch.
        _state.update { oldState ->
            oldState.copy(showLoading = false)
        }
    }

    /**
     * Each filter becomes one FiltersItem holding one FilterOptionItem per option, in the option
     * order.
     */
    private fun List<Filter>.toFilterItems(): List<AdapterItem> {
        return this.map { f ->
            FiltersItem(f.title, f.options.map { op ->
                FilterOptionItem(op)
            })
        }
    }
}
