/*
 * One page of results: the items, a count, and an optional context map and link.
 */
package de.quatadex.app.domain.models

data class PageableResponse<T>(
    val context: Map<String, Any>?,
    val items: List<T>,
    val count: Int,
    val targetLink: String?,
)
