/*
 * Wraps a filter list with an optional product count and two flags, and can narrow the list to
 * filters in use.
 */
package de.quatadex.app.domain.models

data class FilterData(val filters: List<Filter>, val isInitial: Boolean = false, val isLocalChange: Boolean = false,
                      val productCount: Int?) {

    fun getActiveFilters(): List<Filter> {
        // A filter is kept only if some option is active, so one with no options is dropped.
        return this.filters.filter { filter ->
            filter.options.any { option ->
                option.isActive
            }
        }
    }
}
