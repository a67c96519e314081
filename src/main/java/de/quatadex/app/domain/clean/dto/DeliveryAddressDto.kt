/*
 * Describes one delivery address parsed by Moshi, with up to three address lines, location fields,
 * notes and nullable flags for night delivery and customer recipients.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization of instances works because every property is a nullable String or Boolean,
 * both of which are serializable.
 */
data class DeliveryAddressDto(

    @Json(name = "id")
    val id: String?,

    @Json(name = "addressLine1")
    val addressLine1: String?,

    @Json(name = "addressLine2")
    val addressLine2: String?,

    @Json(name = "addressLine3")
    val addressLine3: String?,

    @Json(name = "town")
    val town: String?,

    @Json(name = "state")
    val state: String?,

    @Json(name = "postCode")
    val postCode: String?,

    @Json(name = "country")
    val country: String?,

    @Json(name = "notes")
    val notes: String?,

    @Json(name = "nightDelivery")
    val nightDelivery: Boolean?,

    @Json(name = "customerRecipientAllowed")
    val customerRecipientAllowed: Boolean?
) : Serializable
