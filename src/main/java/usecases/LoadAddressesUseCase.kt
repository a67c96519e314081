package usecases

import app.network.call.CallResult
import repository.CustomerRepository

/**
 * The customer's addresses; a missing list is an empty one.
 */
class LoadAddressesUseCase(private val customerRepository: CustomerRepository) {
    suspend fun loadAddresses(): CallResult<List<Address>> =
        when (val result = customerRepository.getAddresses()) {
            is CallResult.Success -> CallResult.Success(result.value.orEmpty())
            is CallResult.Failure -> result
        }
}
