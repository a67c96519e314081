/*
 * Maps a category DTO to a ProductCategory and fills missing fields with defaults.
 */
package de.quatadex.app.domain.models

fun CategoryDto.map(): ProductCategory {
    val dto = this
    // A null title becomes empty, flags false, count 0 and genart empty; the image URL and filter
    // id pass through unchanged.
    return ProductCategory(
        dto.url,
        dto.title ?: "",
        dto.imageUrl,
        dto.hasUniversalProducts ?: false,
        dto.productsCount ?: 0,
        dto.isLeaf,
        dto.filterSetIdentifier,
        dto.genart ?: emptyList()
    )
}
