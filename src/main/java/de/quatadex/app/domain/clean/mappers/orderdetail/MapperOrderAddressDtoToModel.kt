/*
 * Converts a nullable order address DTO into the shared Address model that the order header uses
 * for billing and for each shipping address. Text fields default to empty strings, and tax, gst,
 * id and notes are always empty.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.OrderAddressDto
import de.quatadex.app.domain.models.refactor.Address
import java.util.Locale

object MapperOrderAddressDtoToModel {

    fun map(from: OrderAddressDto?): Address {
        return with(from) {
            // street joins the three street lines with single spaces, so missing lines leave
            // spaces behind. For example, "Main St" alone gives "Main St" followed by two spaces.
            // street2 is also copied into houseNumber.
            Address(
                street ="${this?.street1.orEmpty()} ${this?.street2.orEmpty()} ${this?.street3.orEmpty()}",
                houseNumber = this?.street2.orEmpty(),
                postCode = this?.zipCode.orEmpty(),
                tax = "",
                gst = "",
                city = this?.city.orEmpty(),
                // Only a known ISO country code is taken over, anything else becomes empty
                state = runCatching {
                    // find compares case-sensitively against the upper-case two-letter ISO codes,
                    // so "DE" is kept while "de" or "DEU" becomes empty. country keeps the raw
                    // code either way.
                    Locale.getISOCountries().find { it == this?.countryCode }.orEmpty()
                }.getOrDefault(""),
                country = this?.countryCode.orEmpty(),
                id = "",
                notes = "",
                firstName = this?.firstName.orEmpty(),
                lastName = this?.lastName.orEmpty()
            )
        }
    }
}
