/*
 * Maps each nullable DTO field by name onto a CompanyAddress, turning nulls into empty strings;
 * addressLine3 becomes state, and the DTO's state becomes province.
 */
package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.clean.dto.CompanyAddressDto
import de.quatadex.app.domain.models.refactor.CompanyAddress

object MapperCompanyAddressDtoToCompanyAddressModel {
    fun map(from: CompanyAddressDto): CompanyAddress {
        return CompanyAddress(
            street = from.addressLine1.orEmpty(),
            extraInformation = from.addressLine2.orEmpty(),
            state = from.addressLine3.orEmpty(),
            zipCode = from.postCode.orEmpty(),
            city = from.town.orEmpty(),
            province = from.state.orEmpty(),
            country = from.country.orEmpty()
        )
    }
}
