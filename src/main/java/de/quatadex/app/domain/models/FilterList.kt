/*
 * Pairs a list of mapped filters with an optional product count.
 */
package de.quatadex.app.domain.models

data class FilterList(
    val filters: List<Filter>,
    val productCount: Int?
)
