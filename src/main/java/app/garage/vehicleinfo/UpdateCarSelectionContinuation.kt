/*
 * Reloads carDetails for a new car selection. It publishes Loading first, then either a Success
 * wrapping a CustomerCarDetailsUiModel or a Failure built by errorParser. The customer car always
 * comes from requestParams; only the garage data depends on the arguments.
 */
package app.garage.vehicleinfo

import app.common.ui.Resource
import app.garage.GarageData
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel

internal suspend fun CustomerCarDetailsViewModel.updateCarSelectionContinuation(
    carTypeNumber: String?,
    manufacturerId: String?,
    modelId: String?,
) {
    carDetails.value = Resource.Loading()

    try {
        val carDetailsUiModel = if (carTypeNumber != null) {
            val car = carRepository.getCar(carTypeNumber)
            CustomerCarDetailsUiModel(
                customerCar = requestParams.customerCar,
                garageData = GarageData(car)
            )
        } else {
            // Without both a manufacturer and a model id, GarageData is built with a null car.
            val car = if (manufacturerId != null && modelId != null) {
                carRepository.getCarsByQuery(manufacturerId, modelId)
                    .first { it.id == carTypeNumber }
            }
            else {
                null
            }
            CustomerCarDetailsUiModel(
                customerCar = requestParams.customerCar,
                garageData = GarageData(car)
            )
        }
        carDetails.value = Resource.Success(carDetailsUiModel)
    } catch (throwable: Throwable) {
        carDetails.value = Resource.Failure(
            error = errorParser.parse(throwable)
        )
    }
}
