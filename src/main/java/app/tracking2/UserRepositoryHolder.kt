/*
 * Wraps a customer repository in a holder that exposes it as a public property.
 */
package app.tracking2

import repository.CustomerRepository

class UserRepositoryHolder(val userRepository: CustomerRepository)
