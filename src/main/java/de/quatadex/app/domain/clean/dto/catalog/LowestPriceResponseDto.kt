/*
 * Moshi-mapped entry pairing a product ID with its lowest price; both may be null.
 */
package de.quatadex.app.domain.clean.dto.catalog

import com.squareup.moshi.Json

data class LowestPriceResponseDto(
        @Json(name = "productId") val productId: String?,
        @Json(name = "lowest") val lowest: Double?
)
