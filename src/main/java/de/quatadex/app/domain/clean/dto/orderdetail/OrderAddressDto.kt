/*
 * Holds one address of an order as read from JSON through Moshi, whose Json annotations map
 * snake_case keys such as zip_code and country_region_code onto the camelCase properties below.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every property is nullable, so callers must handle null for each field, including addressKey,
 * the only numeric one; Serializable lets the whole record be written with Java serialization.
 */
data class OrderAddressDto(
    @Json(name = "city")
    val city: String?,
    @Json(name = "company")
    val company: String?,
    @Json(name = "industry")
    val industry: String?,
    @Json(name = "street1")
    val street1: String?,
    @Json(name = "street2")
    val street2: String?,
    @Json(name = "street3")
    val street3: String?,
    @Json(name = "street4")
    val street4: String?,
    @Json(name = "zip_code")
    val zipCode: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "salutation")
    val salutation: String?,
    @Json(name = "address_key")
    val addressKey: Int?,
    @Json(name = "address_type")
    val addressType: String?,
    @Json(name = "country_code")
    val countryCode: String?,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "address_format")
    val addressFormat: String?,
    @Json(name = "country_region_code")
    val countryRegionCode: String?
) : Serializable
