/*
 * Models a company record parsed by Moshi, nesting address, banking and delivery-address objects;
 * every field is nullable, so a missing JSON key becomes null.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json

data class CompanyDto(

    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "vatNumber")
    val vatNumber: String?,

    @Json(name = "isDirectDelivery")
    val isDirectDelivery: Boolean?,

    @Json(name = "legalForm")
    val legalForm: String?,

    @Json(name = "companyStatus")
    val companyStatus: String?,

    @Json(name = "phoneNumber")
    val phoneNumber: String?,

    @Json(name = "managingDirector")
    val managingDirector: String?,

    @Json(name = "companyAddress")
    val companyAddress: CompanyAddressDto?,

    @Json(name = "companyBankingInformation")
    val companyBankingInformation: CompanyBankingInformationDto?,

    @Json(name = "deliveryAddresses")
    val deliveryAddresses: List<DeliveryAddressDto>?
)
