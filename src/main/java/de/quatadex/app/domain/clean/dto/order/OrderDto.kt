/*
 * Holds one decoded order: Moshi @Json names map snake_case JSON keys onto properties, and the
 * order's items are nested as OrderItemInfoDto objects.
 */
package de.quatadex.app.domain.clean.dto.order

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * The four money totals are non-nullable Double, unlike the nullable strings. Quantity and the
 * dates stay raw text. Serializable reaches the nested item types because they implement it too.
 */
data class OrderDto(
    @Json(name = "id") val orderId: String?,
    @Json(name = "order_number") val orderNumber: String?,
    @Json(name = "customer_id") val customerId: String?,
    @Json(name = "origin_sales_channel") val originSalesChannel: String?,
    @Json(name = "order_datetime") val orderDate: String?,
    @Json(name = "grandtotal_gross") val grandTotalGross: Double,
    @Json(name = "grandtotal_net") val grandTotalNet: Double,
    @Json(name = "sales_value_total_net") val salesValueTotalNet: Double,
    @Json(name = "sales_value_total_gross") val salesValueTotalGross: Double,
    @Json(name = "order_currency") val orderCurrency: String?,
    @Json(name = "quantity") val productQuantity: String?,
    @Json(name = "item_informations") val itemInformations: List<OrderItemInfoDto>?,
    @Json(name = "modified") val modified: String?,
    @Json(name = "created") val created: String?
): Serializable
