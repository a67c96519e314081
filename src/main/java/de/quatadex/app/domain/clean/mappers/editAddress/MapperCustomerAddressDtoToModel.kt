/*
 * Builds a CustomerAddress from an edit-address DTO. map gets the customer half from
 * mapCustomerFromAddressDto, which wraps the company name with mapCompanyFromString. It fills the
 * address half directly from the same DTO. Every nullable string read from the DTO is replaced by
 * an empty string.
 */
package de.quatadex.app.domain.clean.mappers.editAddress

import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.domain.models.refactor.Address
import de.quatadex.app.domain.models.refactor.Company
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.domain.models.refactor.CustomerAddress

object MapperCustomerAddressDtoToModel {

    /**
     * Only name carries data; every other Company field is null or an empty list.
     */
    private fun mapCompanyFromString(companyName: String): Company =
        Company(
            id = null,
            name = companyName,
            address = null,
            deliveryAddresses = emptyList(),
            phoneNumber = null,
            legalForm = null,
            vatNumber = null,
            managingDirector = null,
            companyAddress = null
        )

    /**
     * Each null DTO field becomes an empty string. A missing company still yields a Company with
     * an empty name.
     */
    private fun mapCustomerFromAddressDto(from: AddressDto) = with(from) {
        // The firstName and lastName read here are also copied onto the Address in map, so the
        // same DTO names appear in both halves of the result.
        Customer(
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            salutation = salutation.orEmpty(),
            phoneNumber = phoneNumber1.orEmpty(),
            company = mapCompanyFromString(company.orEmpty()),
            vatIdentificationNumber = vat.orEmpty()
        )
    }

    fun map(from: AddressDto): CustomerAddress =
        CustomerAddress(
            customer = mapCustomerFromAddressDto(from),
            address = from.let {
                // The first ten arguments are positional, so their order must match the Address
                // constructor. Moving one shifts values silently between String slots, and the
                // compiler would not notice. The three empty literals fill slots that this DTO has
                // no data for.
                Address(
                    it.street1.orEmpty(),
                    it.street2.orEmpty(),
                    it.zipCode.orEmpty(),
                    "",
                    "",
                    it.city.orEmpty(),
                    "",
                    it.countryCode.orEmpty(),
                    it.id.orEmpty(),
                    it.street3.orEmpty(),
                    firstName = it.firstName.orEmpty(),
                    lastName = it.lastName.orEmpty()
                )
            }
        )
}
