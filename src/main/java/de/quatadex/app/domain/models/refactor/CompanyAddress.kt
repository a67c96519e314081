package de.quatadex.app.domain.models.refactor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Address of a company, with all three address lines (street, extraInformation, state).
 */
@Parcelize
data class CompanyAddress(
    val street: String,
    val extraInformation: String,
    val state: String,
    val zipCode: String,
    val city: String,
    val province: String,
    val country: String
) : Parcelable
