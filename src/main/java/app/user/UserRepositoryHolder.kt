/*
 * Wraps a CustomerRepository and exposes it as userRepository.
 */
package app.user

import repository.CustomerRepository

class UserRepositoryHolder(val userRepository: CustomerRepository)
