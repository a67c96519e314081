/*
 * Moshi response body holding the list of orders under "orders".
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class ParcelResponseDto(
    @Json(name = "orders")
    val orders: List<OrderDetailResponseDto>
)
