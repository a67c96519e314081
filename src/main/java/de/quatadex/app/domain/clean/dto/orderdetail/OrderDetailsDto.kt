/*
 * Groups an order's header, its list of rows and a version string, each nullable, under the keys
 * order_header, order_rows and version.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

data class OrderDetailsDto(
    @Json(name = "order_header")
    val orderHeader: OrderHeaderDto?,
    @Json(name = "order_rows")
    val orderRows: List<OrderRowDto>?,
    @Json(name = "version")
    val version: String?
) : Serializable
