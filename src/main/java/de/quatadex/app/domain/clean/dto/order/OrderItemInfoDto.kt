/*
 * Describes one ordered item: its links, its brand and three text sets, each of which reuses
 * OrderItemInfoTextDto for its name.
 */
package de.quatadex.app.domain.clean.dto.order

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * priceHammer is a non-nullable Boolean, while every other field here may be null.
 */
data class OrderItemInfoDto(
    @Json(name = "product_url") val productUrl: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "brand") val brand: String?,
    @Json(name = "pricehammer") val priceHammer: Boolean,
    @Json(name = "offer_texts") val offerTexts: OrderItemInfoTextDto?,
    @Json(name = "order_texts") val orderTexts: OrderItemInfoTextDto?,
    @Json(name = "invoice_texts") val invoiceTexts: OrderItemInfoTextDto?
): Serializable
