package app.usecases.account

import repository.CustomerRepository

/**
 * Change-password use case: callers reach the repository's changePassword through it.
 */
class PasswordDataSource(val repository: CustomerRepository)
