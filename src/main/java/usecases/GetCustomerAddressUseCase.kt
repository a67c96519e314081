/*
 * Loads one customer address by its id, passing the repository's CallResult, success or failure,
 * straight through.
 */
package usecases

import app.network.call.CallResult
import de.quatadex.app.domain.models.refactor.CustomerAddress
import repository.CustomerRepository

class GetCustomerAddressUseCase(private val customerRepository: CustomerRepository) {
    suspend fun getCustomerAddres(addressId: String): CallResult<CustomerAddress> =
        customerRepository.getCustomerAddress(addressId)
}
