/*
 * Holds one customer record of an order detail as Moshi parses it, each @Json name mapping a
 * snake_case JSON key onto a camelCase property.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON gives null rather than a parse
 * failure.
 */
data class CustomerDto(
    @Json(name = "contact_id") val contactId: String?,
    @Json(name = "customer_id") val customerId: String?,
    @Json(name = "customer_type") val customerType: String?,
    @Json(name = "customer_number") val customerNumber: String?,
    @Json(name = "customer_number_core") val customerNumberCore: String?,
    @Json(name = "customer_email") val customerEmail: String?,
    @Json(name = "vat_tax_id") val vatTaxId: String?,
    @Json(name = "customer_segment") val customerSegment: List<String>?,
    @Json(name = "tax_number_valid") val taxNumberValid: String?,
) : Serializable
