package de.quatadex.app.domain.models.refactor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Postal address. Field order is the positional order the mappers use; fields a source has no
 * value for are empty strings.
 */
@Parcelize
data class Address(
    val street: String,
    val houseNumber: String,
    val postCode: String,
    val tax: String,
    val gst: String,
    val city: String,
    val state: String,
    val country: String,
    val id: String,
    val notes: String,
    val firstName: String,
    val lastName: String
) : Parcelable
