/*
 * Carries one vendor's name, purchase price and purchase number, or an error text, mapped by Moshi
 * from JSON keys; implementing Serializable lets it go through Java serialization.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

data class VendorDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "purchase_price")
    val purchasePrice: Double?,
    @Json(name = "purchase_number")
    val purchaseNumber: String?,
    @Json(name = "error")
    val error: String?,
) : Serializable
