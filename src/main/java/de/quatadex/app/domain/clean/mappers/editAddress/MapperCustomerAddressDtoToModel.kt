package de.quatadex.app.domain.clean.mappers.editAddress

import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.domain.models.refactor.Address
import de.quatadex.app.domain.models.refactor.Company
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.domain.models.refactor.CustomerAddress

object MapperCustomerAddressDtoToModel {

    /**
     * Only name1 carries data; every other Company field is an empty string, null or an empty
     * list.
     */
    private fun mapCompanyFromString(companyName: String): Company =
        Company(
            customerNumbers1 = "",
            name1 = companyName,
            name2 = null,
            name3 = emptyList(),
            name4 = "",
            companyType = "",
            otherCompanyType = "",
            customerIdentificationNumber = "",
            classification = null
        )

    /**
     * Each null DTO field becomes an empty string. A missing company still yields a Company with
     * an empty name1.
     */
    private fun mapCustomerFromAddressDto(from: AddressDto) = with(from) {
        Customer(
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            title = salutation.orEmpty(),
            mobilePhone = phoneNumber1.orEmpty(),
            company = mapCompanyFromString(company.orEmpty()),
            vatTaxId = vat.orEmpty()
        )
    }

    fun map(from: AddressDto): CustomerAddress =
        CustomerAddress(
            customer = mapCustomerFromAddressDto(from),
            address = from.let {
                // Positional arguments must follow the Address constructor order. The blank
                // strings fill fields this DTO has no value for.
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
