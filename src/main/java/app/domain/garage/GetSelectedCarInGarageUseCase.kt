/*
 * Looks up the car currently selected in the customer's garage, then queries the catalog by its
 * manufacturer and model and returns the catalog car whose id matches.
 */
package app.domain.garage

import de.quatadex.app.domain.models.refactor.car.Car
import repository.CarCatalogRepository
import repository.CustomerRepository

class GetSelectedCarInGarageUseCase(
    private val userRepository: CustomerRepository,
    private val carDataRepository: CarCatalogRepository
) {
    suspend fun execute(): Car? {
        // Gives null when nothing is selected or the catalog query holds no matching id.
        return userRepository.getGarage().getSelectedCar()?.let { garageCar ->
            carDataRepository.getCarsByQuery(
                garageCar.manufacturerId,
                garageCar.modelId
            ).find { car -> car.id == garageCar.carId }
        }
    }
}
