/*
 * Deletes one of the customer's addresses by id, returning the repository's CallResult unchanged.
 */
package usecases

import app.network.call.CallResult
import repository.CustomerRepository

class DeleteCustomerAddressUseCase(private val customerRepository: CustomerRepository) {
    suspend fun deleteAddress(addressId: String): CallResult<Unit> = customerRepository.deleteAddress(addressId)
}
