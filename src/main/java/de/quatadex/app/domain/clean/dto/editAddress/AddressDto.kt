/*
 * Holds an address record mapped to JSON through Moshi, with every field nullable and defaulting
 * to null, plus two helpers that build display strings from the street fields.
 */
package de.quatadex.app.domain.clean.dto.editAddress

import com.squareup.moshi.Json

/**
 * The JSON key vatIdentificationNumber maps to the shorter property vat.
 */
data class AddressDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "street1") val street1: String? = null,
    @Json(name = "street2") val street2: String? = null,
    @Json(name = "street3") val street3: String? = null,
    @Json(name = "street4") val street4: String? = null,
    @Json(name = "zipCode") val zipCode: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "countryCode") val countryCode: String? = null,
    @Json(name = "countryRegionCode") val countryRegionCode: String? = null,
    @Json(name = "company") val company: String? = null,
    @Json(name = "addressComment") val addressComment: String? = null,
    @Json(name = "salutation") val salutation: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "faxNumber") val faxNumber: String? = null,
    @Json(name = "phoneNumber1") val phoneNumber1: String? = null,
    @Json(name = "phoneNumber2") val phoneNumber2: String? = null,
    @Json(name = "vatIdentificationNumber") val vat: String? = null,
    @Json(name = "sharePhoneNumber") val sharePhoneNumber: String? = null
) {
    /**
     * Returns street3 as it is, so null or empty passes straight through.
     */
    fun getAdditionalAddress(): String? {
        return street3
    }
    fun getStreetAndHouseNumber(): String? {
        // Street2 is checked for null or empty before street1 is checked for null. For example,
        // ("Main St", "5") gives "Main St 5", ("Main St", "") gives "Main St", (null, "5") gives
        // "5", and (null, null) gives null.
        return if (street2.isNullOrEmpty()) street1 else if (street1 == null) street2 else "$street1 $street2"
    }
}
