@file:JvmName("ManufacturerKt")

package de.quatadex.app.domain.models

/**
 * A null name becomes an empty string and a null isTop becomes false.
 */
fun map(dto: ManufacturerDto): Manufacturer {
    return Manufacturer(
        id = dto.id,
        name = dto.name ?: "",
        imageUrl = dto.imageUrl,
        isTop = dto.isTop ?: false,
    )
}

/**
 * Null titles become empty strings; id is copied unchanged.
 */
fun map(dto: ManufacturerModelDto): ManufacturerModel {
    return ManufacturerModel(
        id = dto.id,
        title = dto.title ?: "",
        groupTitle = dto.groupTitle ?: "",
        titleFormatted = dto.titleFormatted ?: "",
    )
}
