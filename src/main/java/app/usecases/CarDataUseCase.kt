/*
 * Bundles a customer repository, a car catalog repository and an error parser as private
 * constructor values, with no body.
 */
package app.usecases

import errors.ErrorParser
import repository.CarCatalogRepository
import repository.CustomerRepository

class CarDataUseCase(
    private val userRepository: CustomerRepository,
    private val carDataRepository: CarCatalogRepository,
    private val errorParser: ErrorParser
)
