@file:JvmName("FilterKt")

package de.quatadex.app.domain.models

/**
 * Null text becomes an empty string, isActive false, count 0 and missing options an empty list;
 * imageUrl stays nullable.
 */
fun map(dto: FilterDto) = Filter(
        dto.alias ?: "",
        dto.title ?: "",
        Filter.FilterType.fromValue(dto.type),
        Filter.FilterCategory.fromValue(dto.category),
        dto.options?.map { option ->
            Filter.Option(
                    alias = option.alias ?: "",
                    title = option.title ?: "",
                    imageUrl = option.imageUrl,
                    isActive = option.isActive ?: false,
                    count = option.count ?: 0
            )
        } ?: emptyList()
)
