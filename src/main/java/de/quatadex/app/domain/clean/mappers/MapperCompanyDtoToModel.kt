/*
 * Builds a Company from its DTO, copying scalar fields unchanged and handing address conversion to
 * the address mappers in this package.
 */
package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.clean.dto.CompanyDto
import de.quatadex.app.domain.models.refactor.Company

object MapperCompanyDtoToModel {
    fun map(from: CompanyDto): Company {
        // One companyAddress DTO feeds two model fields, so a missing one leaves both address and
        // companyAddress null; missing deliveryAddresses become an empty list.
        return Company(
            id = from.id,
            name = from.name,
            address = from.companyAddress?.let { MapperCompanyAddressDtoToAddressModel.map(it) },
            deliveryAddresses = from.deliveryAddresses?.map {
                MapperDeliveryAddressDtoToModel.map(it)
            } ?: emptyList(),
            phoneNumber = from.phoneNumber,
            legalForm = from.legalForm,
            vatNumber = from.vatNumber,
            managingDirector = from.managingDirector,
            companyAddress = from.companyAddress?.let { MapperCompanyAddressDtoToCompanyAddressModel.map(it) }
        )
    }
}
