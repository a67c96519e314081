/*
 * Raw manufacturer model data with nullable text fields, converted by map().
 */
package de.quatadex.app.domain.models

data class ManufacturerModelDto(
    val id: String,
    val title: String?,
    val groupTitle: String?,
    val titleFormatted: String?,
)
