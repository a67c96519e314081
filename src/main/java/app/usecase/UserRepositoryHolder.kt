/*
 * Keeps a CustomerRepository reference in a single object that callers can pass along.
 */
package app.usecase

import repository.CustomerRepository

class UserRepositoryHolder(val userRepository: CustomerRepository)
