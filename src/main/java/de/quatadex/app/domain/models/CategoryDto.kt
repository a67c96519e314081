/*
 * The category record as received: only url and isLeaf are required, and map() replaces most
 * nulls.
 */
package de.quatadex.app.domain.models

data class CategoryDto(
    val url: String,
    val title: String?,
    val imageUrl: String?,
    val hasUniversalProducts: Boolean?,
    val productsCount: Int?,
    val isLeaf: Boolean,
    val filterSetIdentifier: String?,
    val genart: List<String>?
)
