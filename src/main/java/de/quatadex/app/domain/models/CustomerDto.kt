/*
 * Customer profile data in which every field, including the birth date as text and the nested
 * company, may be null.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.clean.dto.CompanyDto

data class CustomerDto(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val salutation: String?,
    val dateOfBirth: String?,
    val phoneNumber: String?,
    val customerDataHubId: String?,
    val company: CompanyDto?
)
