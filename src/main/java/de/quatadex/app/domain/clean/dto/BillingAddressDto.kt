/*
 * Serializable address record that Moshi reads from JSON; every field is nullable, so any key may
 * be absent or null.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json

import java.io.Serializable

data class BillingAddressDto(
    @Json(name = "addressFormat")
    val addressFormat: String?,
    @Json(name = "addressType")
    val addressType: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "company")
    val company: String?,
    @Json(name = "countryCode")
    val countryCode: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "salutation")
    val salutation: String?,
    @Json(name = "street1")
    val street1: String?,
    @Json(name = "street2")
    val street2: String?,
    @Json(name = "taxNumber")
    val taxNumber: String?,
    @Json(name = "zipCode")
    val zipCode: String?
) : Serializable
