package app.usecases

import repository.CustomerRepository

/**
 * Declares no members; it only holds the customer repository.
 */
class UserUseCase(private val userRepository: CustomerRepository)
