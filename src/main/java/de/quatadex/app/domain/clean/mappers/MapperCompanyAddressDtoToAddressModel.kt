/*
 * Turns a company address DTO into a positional Address, filling only first line, post code, town,
 * state and country; nulls and every other slot become empty strings.
 */
package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.clean.dto.CompanyAddressDto
import de.quatadex.app.domain.models.refactor.Address

object MapperCompanyAddressDtoToAddressModel {
    fun map(from: CompanyAddressDto): Address {
        return Address(
            from.addressLine1.orEmpty(),
            "",
            from.postCode.orEmpty(),
            "",
            "",
            from.town.orEmpty(),
            from.state.orEmpty(),
            from.country.orEmpty(),
            "",
            "",
            "",
            ""
        )
    }
}
