/*
 * Converts a delivery address DTO into a positional Address like the company address mapper, but
 * also fills the ninth and tenth slots with id and notes; nulls become empty strings.
 */
package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.clean.dto.DeliveryAddressDto
import de.quatadex.app.domain.models.refactor.Address

object MapperDeliveryAddressDtoToModel {
    fun map(from: DeliveryAddressDto): Address {
        return Address(
            from.addressLine1.orEmpty(),
            "",
            from.postCode.orEmpty(),
            "",
            "",
            from.town.orEmpty(),
            from.state.orEmpty(),
            from.country.orEmpty(),
            from.id.orEmpty(),
            from.notes.orEmpty(),
            "",
            ""
        )
    }
}
