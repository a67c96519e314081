/*
 * Converts a FilterDto into a Filter, replacing null text with empty strings, a null isActive with
 * false and a null count with zero.
 */
@file:JvmName("FilterKt")

package de.quatadex.app.domain.models

/**
 * A null option list becomes an empty list, imageUrl stays nullable, and type and category are
 * passed to fromValue as they are.
 */
fun FilterDto.map() = Filter(
        alias ?: "",
        title ?: "",
        Filter.FilterType.fromValue(type),
        Filter.FilterCategory.fromValue(category),
        options?.map { option ->
            Filter.Option(
                    alias = option.alias ?: "",
                    title = option.title ?: "",
                    imageUrl = option.imageUrl,
                    isActive = option.isActive ?: false,
                    count = option.count ?: 0
            )
        } ?: emptyList()
)
