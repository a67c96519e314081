/*
 * Transfer model for a filter and its options in which every field may be null; FilterKt's map
 * turns it into a Filter.
 */
package de.quatadex.app.domain.models

data class FilterDto(
    val alias: String?,
    val title: String?,
    val type: String?,
    val category: String?,
    val options: List<Option>?
) {
    data class Option(
        val alias: String?,
        val title: String?,
        val imageUrl: String?,
        val isActive: Boolean?,
        val count: Int?
    )
}
