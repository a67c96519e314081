/*
 * Lists filters by alias, each with the aliases of its options, and nothing else.
 */
package de.quatadex.app.domain.models

data class FilterUpdatesDto(val filters: List<FilterUpdate>) {
    data class FilterUpdate(val alias: String, val options: List<Option>) {
        data class Option(val alias: String)
    }
}
