/*
 * Address record that Moshi can read from JSON and Android can pass between components as a
 * Parcelable, with the parcel code generated by @Parcelize.
 */
package de.quatadex.app.domain.clean.dto

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyAddressDto(
    @Json(name = "addressLine1")
    val addressLine1: String?,
    @Json(name = "addressLine2")
    val addressLine2: String?,
    @Json(name = "addressLine3")
    val addressLine3: String?,

    @Json(name = "postCode")
    val postCode: String?,
    @Json(name = "town")
    val town: String?,

    @Json(name = "state")
    val state: String?,
    @Json(name = "country")
    val country: String?
) : Parcelable
