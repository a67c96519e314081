/*
 * Holds the current search filter list and sends the user's active choices to the server.
 * loadFilters posts each filter with its active options, maps the reply to domain filters, puts a
 * locally built sorting filter in front and stores the result. selectOption then edits that stored
 * list in memory, and does nothing before a load. reset clears the filter list but keeps the last
 * sort choice.
 */
package app.data.repository

import api.FilterApi
import repository.FilterRepository
import app.common.ui.SingleLiveEvent
import app.network.call.CallResult
import app.network.call.await
import app.usecases.ContextHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.Filter.FilterType
import de.quatadex.app.domain.models.FilterData
import de.quatadex.app.domain.models.FilterList
import de.quatadex.app.domain.models.FilterUpdatesDto
import de.quatadex.app.domain.models.SortData
import de.quatadex.app.domain.models.map

class FilterRepositoryImpl(
    private val addSortingOptionsToFiltersUseCase: ContextHolder,
    private val api: FilterApi
) : FilterRepository {

    /**
     * Null until the first load; each load or selection replaces it as a whole rather than
     * changing it in place.
     */
    private var filterData: FilterData? = null
    private var sortData: SortData? = null

    private val resetSignal = SingleLiveEvent<Boolean>()

    override fun observeLoading(): SingleLiveEvent<Boolean> = resetSignal

    override fun getFilterData(): FilterData? = filterData

    override suspend fun loadFilters(
        category: String?,
        query: String?,
        searchTerm: String?,
        filters: List<Filter>
    ): CallResult<FilterList> {
        // Every filter is sent, and a filter with no active option goes out with an empty list;
        // options are identified by alias only.
        val filterUpdates = FilterUpdatesDto(
            filters = filters.map { filter ->
                FilterUpdatesDto.FilterUpdate(
                    alias = filter.alias,
                    options = filter.options.filter { it.isActive }
                        .map {
                            FilterUpdatesDto.FilterUpdate.Option(
                                alias = it.alias
                            )
                        }
                )
            }
        )
        return api.loadFilters(
            category, query, searchTerm, filterUpdates
        ).await {
            // These labels also serve as aliases, so the sorting filter's identity follows the
            // current locale.
            val filtersContext = addSortingOptionsToFiltersUseCase.context
            val relevance = filtersContext.getString(R.string.relevance)
            val sort = filtersContext.getString(R.string.sort_title)
            val lowestPrice = filtersContext.getString(R.string.lowest_price)
            val highestPrice = filtersContext.getString(R.string.highest_price)

            val apiFilters = it.filters.map { dto ->
                dto.map()
            }
            // The sorting choice sent with the request stays selected; relevance is the fallback
            val sortingOptionsFilters = listOf(
                Filter(
                    alias = sort,
                    title = sort,
                    type = Filter.FilterType.Toggle,
                    category = Filter.FilterCategory.Sorting,
                    options = listOf(
                        Filter.Option(
                            relevance,
                            relevance,
                            null,
                            (filterUpdates.filters.firstOrNull { it.alias == sort }
                                ?.options?.firstOrNull()?.alias ?: relevance) == relevance,
                            0
                        ),
                        Filter.Option(
                            lowestPrice,
                            lowestPrice,
                            null,
                            (filterUpdates.filters.firstOrNull { it.alias == sort }
                                ?.options?.firstOrNull()?.alias ?: relevance) == lowestPrice,
                            0
                        ),
                        Filter.Option(
                            highestPrice,
                            highestPrice,
                            null,
                            (filterUpdates.filters.firstOrNull { it.alias == sort }
                                ?.options?.firstOrNull()?.alias ?: relevance) == highestPrice,
                            0
                        )
                    )
                )
            )

            // Example: if the request's sort filter had lowest price active, the added filter
            // shows lowest price on and the others off; with no such filter or no active option,
            // relevance is on. The filter is added only when the reply is non-empty and does not
            // already start with a Sorting filter, so an empty reply stays empty.
            val updatedFilters =
                if (apiFilters.firstOrNull()?.category != Filter.FilterCategory.Sorting && apiFilters.isNotEmpty()) sortingOptionsFilters + apiFilters else apiFilters

            // Stored with isInitial true, while selectOption stores its edits with isLocalChange
            // true instead.
            filterData = FilterData(filters = updatedFilters, isInitial = true, productCount = it.count)
            FilterList(updatedFilters, it.count)
        }
    }

    override fun clearSelections() {
        // Sets true and then false in a row, so the signal ends at false after each call.
        resetSignal.value = true
        resetSignal.value = false
    }

    override fun selectOption(option: Filter.Option) {
        // With nothing loaded, or no filter holding an option of that alias, the call returns
        // without change; if several filters share the alias, the first one is edited.
        val currentFilters = filterData?.filters ?: return
        val filter =
            currentFilters.firstOrNull { filter -> filter.options.any { it.alias == option.alias } }
                ?: return

        val newSelectionState: Boolean
        val newFilter = when (filter.type) {
            // Example: options A on and B off; picking B turns B on and A off, while picking A
            // turns A off and leaves B as it is, so a single select can end with nothing chosen.
            FilterType.SingleSelect -> {
                newSelectionState = !option.isActive
                filter.copy(options = filter.options.map {
                    when {
                        it.alias == option.alias -> it.copy(isActive = newSelectionState)
                        newSelectionState -> it.copy(isActive = !newSelectionState)
                        else -> it
                    }
                })
            }

            FilterType.MultiSelect -> {
                newSelectionState = !option.isActive
                filter.copy(
                    options = filter.options.map {
                        if (it.alias == option.alias)
                            it.copy(isActive = newSelectionState)
                        else
                            it
                    }
                )
            }

            // The picked option is active afterwards even if it already was, and every other
            // option is switched off.
            FilterType.Toggle -> {
                filter.copy(
                    options = filter.options.map {
                        it.copy(isActive = it.alias == option.alias)
                    }
                )
            }
        }

        val updatedFilters = currentFilters.map {
            if (it.alias == filter.alias)
                newFilter
            else
                it
        }
        if (filter.category == Filter.FilterCategory.Sorting) {
            // fromValue gets the option alias, which for the built sorting filter is a localized
            // label.
            sortData = SortData.fromValue(option.alias)
        }

        // productCount takes the picked option's count, which is 0 for the locally built sorting
        // options.
        filterData = FilterData(
            filters = updatedFilters,
            isLocalChange = true,
            productCount = option.count
        )
    }

    override fun hasActiveFilters(): Boolean {
        // Only Primary filters count, so a chosen sort order never makes this true; with nothing
        // loaded the result is false.
        val currentFilters =
            filterData?.filters?.filter { it.category == Filter.FilterCategory.Primary }
                ?: emptyList()
        // True when any Primary filter has at least one active option.
        return currentFilters.any { filter -> filter.options.any { it.isActive } }
    }

    override fun getSortData(): SortData? = sortData

    override fun reset() {
        // sortData is left as it is, so getSortData still returns the last sorting choice.
        filterData = null
    }

}
