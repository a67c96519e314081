package app.usecases.account

import repository.CustomerRepository

/**
 * Change-email use case: callers reach the repository's changeEmail through it.
 */
class ChangeEmailUseCase(customerRepository: CustomerRepository) {
    val repository = customerRepository
}
