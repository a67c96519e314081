/*
 * Moshi reads the JSON "prices" array into LowestPriceResponseDto entries; the list itself may be
 * null.
 */
package de.quatadex.app.domain.clean.dto.catalog

import com.squareup.moshi.Json

data class LowestPricesResponseDto(
        @Json(name = "prices") val prices: List<LowestPriceResponseDto>?
)
