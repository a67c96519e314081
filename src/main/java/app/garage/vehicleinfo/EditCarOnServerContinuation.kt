/*
 * Saves an edited customer car after re-fetching the selected car's details from the car
 * repository, and reports progress and outcome through saveResult. The flow runs only when
 * carDetails already holds a Resource.Success. When a customer is loaded, the edited car is first
 * sent to the user repository, and saveCar runs only if that call succeeds. Otherwise saveCar runs
 * directly, with no server update. The customerCar argument is changed in place, so saveCar
 * receives the same object that was sent to the server.
 */
package app.garage.vehicleinfo

import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel
import app.common.ui.Resource
import app.network.call.CallResult

internal suspend fun CustomerCarDetailsViewModel.editCarOnServerContinuation(customerCar: CustomerCar) {
    // With no loaded details there is no car to update, so the function returns before saveResult
    // is touched.
    val carDetailsValue = carDetails.value ?: return
    if (carDetailsValue !is Resource.Success) return

    saveResult.value = Resource.Loading()
    val carToUpdate = carDetailsValue.data.garageData.car
    // The selected car's id is used as the car type number for both the details request and the
    // customer record.
    val carTypeNumber = carToUpdate?.id

    val carDetailsResult = carTypeNumber?.let { carRepository.getCarDetails(it) }

    when (carDetailsResult) {
        is CallResult.Success -> {
            val updatedCar = carDetailsResult.value
            // Manufacturer and model are resolved only as far as the ids allow. A missing
            // manufacturerId leaves both values null. A missing modelId leaves only the model
            // null.
            val manufacturer: Manufacturer? = updatedCar.manufacturerId?.let { manufacturerId ->
                findManufacturer(manufacturerId)
            }
            val manufacturerModel =
                if (updatedCar.modelId != null && manufacturer != null) {
                    findManufacturerModel(manufacturer.id, updatedCar.modelId!!)
                } else null

            if (userRepository.isCustomerLoaded()) {
                val updateCustomerCarInfoResult = userRepository.updateCustomerCarInfo(
                    customerCar.apply {
                        if (carTypeNumber != null) {
                            this.carTypeNumber = carTypeNumber
                        }
                        savedCarId = requestParams.customerCar?.savedCarId
                    }.map()
                )
                if (updateCustomerCarInfoResult is CallResult.Success) {
                    // With no car type number there is nothing to count, so saveCar receives null.
                    val duplicateCars: Int? = carTypeNumber?.let {
                        userRepository.countCustomerCars(
                            it,
                            requestParams.savedCarDetailsPageKey,
                            true
                        )
                    }
                    saveCar(
                        updatedCar,
                        duplicateCars,
                        manufacturer,
                        manufacturerModel,
                        customerCar
                    )
                } else {
                    saveResult.value = Resource.Failure(
                        error = (updateCustomerCarInfoResult as CallResult.Failure).error
                    )
                }
            } else {
                val duplicateCars: Int? = carTypeNumber?.let {
                    userRepository.countCustomerCars(
                        it,
                        requestParams.savedCarDetailsPageKey,
                        true
                    )
                }
                saveCar(
                    updatedCar,
                    duplicateCars,
                    manufacturer,
                    manufacturerModel,
                    customerCar
                )
            }
        }
        else -> {
            saveResult.value = Resource.Failure((carDetailsResult as CallResult.Failure).error)
        }
    }
}
