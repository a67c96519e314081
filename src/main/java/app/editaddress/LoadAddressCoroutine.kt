/*
 * Fetches the address identified by the view model's params and, on success, flattens its customer
 * and address parts into an EditAddressUiModel that it hands to updateAddress; a failure returns
 * without doing anything.
 */
package app.editaddress

import app.network.call.CallResult
import de.quatadex.app.domain.models.refactor.CustomerAddress
import de.quatadex.app.features.account.editaddress.EditAddressViewModel

internal suspend fun loadAddressCoroutine(viewModel: EditAddressViewModel) {
    val addressResponse = viewModel.getCustomerAddressUseCase.getCustomerAddres(viewModel.params.addressId)
    when (addressResponse) {
        is CallResult.Success<CustomerAddress> -> {
            val customerAddress = addressResponse.value
            // Nullable company and phone number collapse to empty strings, so the model never
            // holds null; a customer whose company is null yields company = "".
            val addressUiModel = EditAddressUiModel(
                salutation = customerAddress.customer.salutation,
                firstName = customerAddress.customer.firstName,
                lastName = customerAddress.customer.lastName,
                company = customerAddress.customer.company?.name ?: "",
                vatIdNumber = customerAddress.customer.vatIdentificationNumber,
                street = customerAddress.address.street,
                houseNumber = customerAddress.address.houseNumber,
                zipCode = customerAddress.address.postCode,
                city = customerAddress.address.city,
                additionalDetails = customerAddress.address.notes,
                countryCode = customerAddress.address.country,
                phoneNumber = customerAddress.customer.phoneNumber ?: "",
            )
            viewModel.updateAddress(addressUiModel, null)
        }

        is CallResult.Failure -> {
            // no-op
        }
    }
}
