/*
 * Groups cart entries under a title and type, optionally tied to carId.
 */
package de.quatadex.app.domain.clean.dto.cart

data class CartEntryGroupDto(
    val title: String,
    val groupType: String,
    val carId: String?,
    val entries: List<CartEntryDto>
)
