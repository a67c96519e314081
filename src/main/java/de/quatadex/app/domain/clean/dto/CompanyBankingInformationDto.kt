/*
 * Holds a company's IBAN and BIC as nullable Moshi-mapped JSON fields.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json

data class CompanyBankingInformationDto(

    @Json(name = "iban")
    val iban: String?,

    @Json(name = "bic")
    val bic: String?
)
