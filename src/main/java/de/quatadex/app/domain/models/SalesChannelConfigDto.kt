/*
 * Describes the sales channel's customer service contacts as parsed by Moshi. The three b2b fields
 * read snake_case JSON keys through @Json, and every field may be null.
 */
package de.quatadex.app.domain.models

import com.squareup.moshi.Json

data class SalesChannelConfigDto(
    val customerServicePhoneLink: String?,
    val customerServicePhoneNumber: String?,
    val customerServiceEmail: String?,
    @Json(name = "b2b_customer_service_phone_link")
    val b2bCustomerServicePhoneLink: String?,
    @Json(name = "b2b_customer_service_phone_number")
    val b2bCustomerServicePhoneNumber: String?,
    @Json(name = "b2b_customer_service_email")
    val b2bCustomerServiceEmail: String?,
)
