/*
 * Decodes a list of orders together with a separate total_count, and either of them may be null.
 */
package de.quatadex.app.domain.clean.dto.order

import com.squareup.moshi.Json

import java.io.Serializable

data class OrderListDto(
    @Json(name = "orders") val orders: List<OrderDto>?,
    @Json(name = "total_count") val totalCount: Int?
): Serializable
