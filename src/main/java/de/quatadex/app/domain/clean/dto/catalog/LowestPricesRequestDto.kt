/*
 * Request body holding one sales channel and product IDs; without @Json, property names are the
 * keys.
 */
package de.quatadex.app.domain.clean.dto.catalog

data class LowestPricesRequestDto(
        val salesChannel: String,
        val productIds: List<String>
)
