/*
 * Contract for product filters. loadFilters requests a FilterList, wrapped in CallResult, from a
 * nullable category, manufacturer and query plus the current filters. Option selection, filter and
 * sort data, clearing and loading state are handled by synchronous members.
 */
package repository

import app.network.call.CallResult
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.FilterData
import de.quatadex.app.domain.models.FilterList
import de.quatadex.app.domain.models.SortData
import app.common.ui.SingleLiveEvent

interface FilterRepository {

    suspend fun loadFilters(
        categoryId: String?,
        manufacturerId: String?,
        query: String?,
        filters: List<Filter>,
    ): CallResult<FilterList>

    fun selectOption(option: Filter.Option)

    fun getFilterData(): FilterData?

    fun getSortData(): SortData?

    fun clearSelections()

    fun hasActiveFilters(): Boolean

    fun reset()

    fun observeLoading(): SingleLiveEvent<Boolean>

}
