/*
 * Holds one delivery parsed by Moshi from JSON: its tracking number, a product quantity kept as
 * text, and the ordered products. Each @Json name matches its JSON key, and every property is
 * nullable, so a missing key gives null instead of a parse error.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

data class DeliveryDto(
        @Json(name = "productQuantity") val productQuantity: String?,
        @Json(name = "products") val products: List<OrderProductDto>?,
        @Json(name = "trackingNumber") val trackingNumber: String?
) : Serializable {
    /**
     * Quantity amount and threshold arrive as strings, so callers must parse them before comparing
     * or doing arithmetic.
     */
    data class OrderProductDto(
            @Json(name = "availability") val availability: String?,
            @Json(name = "brand") val brand: String?,
            @Json(name = "carTypeNumber") val carTypeNumber: String?,
            @Json(name = "displaySku") val displaySku: String?,
            @Json(name = "id") val id: String?,
            @Json(name = "images") val images: List<ImageDto>?,
            @Json(name = "name") val name: String?,
            @Json(name = "productUrl") val productUrl: String?,
            @Json(
                    name = "quantityAmount"
            ) val quantityAmount: String?,
            @Json(
                    name = "quantityThreshold"
            ) val quantityThreshold: String?,
            @Json(name = "sku") val sku: String?,
            @Json(name = "totalPrices") val totalPrices: TotalPricesDto?
    ) : Serializable
}
