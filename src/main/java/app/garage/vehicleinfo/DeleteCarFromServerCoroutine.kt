/*
 * Deletes a customer car by id through the user repository, and the call's result is dropped.
 */
package app.garage.vehicleinfo

import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel

suspend fun CustomerCarDetailsViewModel.deleteCarFromServer(carId: String) {
    userRepository.deleteCustomerCar(carId)
}
