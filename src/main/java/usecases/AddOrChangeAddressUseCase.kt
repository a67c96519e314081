package usecases

import app.network.call.CallResult
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import repository.CustomerRepository

/**
 * An address without id is new and is added; one with an id is updated.
 */
class AddOrChangeAddressUseCase(private val customerRepository: CustomerRepository) {
    suspend fun updateOrAddAddress(address: AddressDto): CallResult<AddressDto> =
        if (address.id.isNullOrEmpty()) customerRepository.addAddress(address)
        else customerRepository.updateAddress(address)
}
