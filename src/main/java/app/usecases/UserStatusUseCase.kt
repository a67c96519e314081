package app.usecases

import repository.CustomerRepository

class UserStatusUseCase(private val userRepository: CustomerRepository) {
    /**
     * Enabled means the loaded customer is a company (B2B) customer.
     */
    fun isEnabled() = userRepository.getCurrentCustomer()?.company != null
}
