/*
 * Reads the user id from the customer repository without suspending.
 */
package usecases

import repository.CustomerRepository

class GetUserIdUseCase(private val customerRepository: CustomerRepository) {
    fun getUserId(): String = customerRepository.getUserId()
}
