/*
 * Turns a garage entry id into a catalog Car: it finds the entry in the customer's garage, queries
 * the catalog by its manufacturer and model, then takes the matching car.
 */
package app.domain.garage

import de.quatadex.app.domain.models.refactor.car.Car
import repository.CarCatalogRepository
import repository.CustomerRepository

class GetCarFromGarageUseCase(
    private val userRepository: CustomerRepository,
    private val carDataRepository: CarCatalogRepository
) {
    suspend fun execute(garageCarId: String): Car? {
        // Returns null if the garage has no such entry or no queried car has that id.
        return userRepository.getGarage().getCar(garageCarId)?.let { garageCar ->
            carDataRepository.getCarsByQuery(
                garageCar.manufacturerId,
                garageCar.modelId
            ).find { car -> car.id == garageCar.carId }
        }
    }
}
