/*
 * A category response: an optional parent plus its list of child categories.
 */
package de.quatadex.app.domain.models

data class CategoryResponseDto(
    val parent: CategoryDto?,
    val children: List<CategoryDto>
)
