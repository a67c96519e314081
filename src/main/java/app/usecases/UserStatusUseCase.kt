package app.usecases

import repository.CustomerRepository

class UserStatusUseCase(private val userRepository: CustomerRepository) {
    /**
     * Enabled means logged in, not that customer data is loaded.
     */
    fun isEnabled() = userRepository.isLoggedIn()
}
