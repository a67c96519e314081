/*
 * Exposes the customer repository as a public constructor property, with no behaviour.
 */
package app.usecases

import repository.CustomerRepository

class UserUseCase(val userRepository: CustomerRepository)
