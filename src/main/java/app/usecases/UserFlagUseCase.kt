/*
 * Reports active as whether the customer repository has a customer loaded.
 */
package app.usecases

import repository.CustomerRepository

class UserFlagUseCase(private val userRepository: CustomerRepository) {
    fun isActive() = userRepository.isCustomerLoaded()
}
