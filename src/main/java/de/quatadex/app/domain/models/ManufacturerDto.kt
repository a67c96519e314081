/*
 * Raw manufacturer data with every field but id nullable, converted by map().
 */
package de.quatadex.app.domain.models

data class ManufacturerDto(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val isTop: Boolean?,
)
