/*
 * Extension mappers turn DTOs into domain models, replacing missing text with empty strings and a
 * missing isTop flag with false.
 */
@file:JvmName("ManufacturerKt")

package de.quatadex.app.domain.models

fun ManufacturerDto.map(): Manufacturer {
    val dto = this
    return Manufacturer(
        id = dto.id,
        name = dto.name ?: "",
        imageUrl = dto.imageUrl,
        isTop = dto.isTop ?: false,
    )
}

fun ManufacturerModelDto.map(): ManufacturerModel {
    val dto = this
    return ManufacturerModel(
        id = dto.id,
        title = dto.title ?: "",
        groupTitle = dto.groupTitle ?: "",
        titleFormatted = dto.titleFormatted ?: "",
    )
}
