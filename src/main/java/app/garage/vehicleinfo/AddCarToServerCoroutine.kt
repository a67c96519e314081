/*
 * Saves a car picked in the garage flow. It needs a loaded car-details Resource. It fetches the
 * vehicle type for the garage car id, then resolves the manufacturer and model from that type. It
 * logs a selection event and finally calls saveCar. saveResult carries Loading and any failure.
 * Logged-in customers first have the car updated on the server, and the server's first returned
 * car is what gets saved.
 */
package app.garage.vehicleinfo

import app.analytics.AnalyticsEvent
import app.common.ui.Resource
import tracking.ProductDetailTracker
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCustomerCarInformationDtoToModel
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import app.network.call.CallResult
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel

/**
 * Returns without touching saveResult unless car details loaded successfully and the garage car has
 * an id; otherwise saveResult becomes Loading before any repository call.
 */
suspend fun CustomerCarDetailsViewModel.addCarToServer(customerCar: CustomerCar, modelYear: Int?) {
    val details = carDetails.value ?: return
    if (details !is Resource.Success) return
    val vehicleInfo = details.data
    val carTypeId = vehicleInfo.garageData.car?.id ?: return
    saveResult.value = Resource.Loading()

    // The type details come from the garage car id checked above, not from customerCar.
    val vehicleType = carRepository.getCarDetails(carTypeId)

    if (vehicleType !is CallResult.Success) {
        // Any result other than Success is treated as a Failure, and its error ends the save.
        saveResult.value = Resource.Failure((vehicleType as CallResult.Failure).error)
        return
    }

    val vehicleTypeDto = vehicleType.value
    val manufacturer = vehicleTypeDto.manufacturerId?.let { manufacturerId ->
        findManufacturer(manufacturerId)
    }
    // The model is looked up only when a manufacturer was found and the type has a modelId;
    // otherwise it stays null and the tracking block below is skipped.
    val manufacturerModel =
        if (manufacturer != null && vehicleTypeDto.modelId != null) findManufacturerModel(
            manufacturer.id,
            vehicleTypeDto.modelId!!
        ) else null
    val getKbaNumberEntered = requestParams.kbaNumberEntered
    val carType = vehicleTypeDto.titleComplete.orEmpty()
    val manufacturerModelTitle = vehicleTypeDto.titleFormatted.orEmpty()
    val fuelType = vehicleTypeDto.fuelType.orEmpty()
    // The requestParams flag picks the event: a KBA number entered gives KBA_SELECTION_COMPLETED,
    // else CAR_SELECTION_COMPLETED.
    val event =
        if (getKbaNumberEntered) AnalyticsEvent.KBA_SELECTION_COMPLETED else AnalyticsEvent.CAR_SELECTION_COMPLETED
    // Tracking is optional: without a resolved manufacturer and model the save still goes on.
    if (manufacturer != null && manufacturerModel != null) {
        val tracker = vinTracker.value
        val attributes = mapOf(
            "carTitle" to carType,
            "fuelType" to fuelType,
            "carManufacturer" to manufacturer.name,
            "carModel" to manufacturerModel.title,
            "carType" to manufacturerModelTitle,
            "fuelType" to fuelType
        )
        // Only the Firebase log waits for the tracker to be ready; ProductDetailTracker is called
        // either way.
        if (tracker.isReady()) {
            tracker.firebaseAnalytics.logEvent(event.eventName, tracker.toBundle(attributes))
        }
        ProductDetailTracker.trackEvent(
            event, mapOf(
                "carManufacturer" to manufacturer.name,
                "carModel" to manufacturerModel.title,
                "carType" to manufacturerModelTitle
            ), null, null, garageTracker.value
        )
    }
    // If user not logged in then don't call customer endpoints
    if (userRepository.isCustomerLoaded()) {
        // Logged-in path: the garage car id is copied into customerCar before it is mapped and
        // sent to the server.
        vehicleInfo.garageData.car?.id?.let {
            customerCar.carTypeNumber = it
        }

        // The flag is read before the update so it can be set on the car the server returns.
        val isVINCheckboxChecked = customerCar.isVINCheckboxChecked
        val updateResult = userRepository.updateCustomerCars(
            listOf(
                MapperCustomerCarInformationDtoToModel.map(
                    customerCar.map()
                )
            )
        )
        if (updateResult is CallResult.Success) {
            // Only the first car in the server's reply is saved.
            updateResult.value[0].isVINCheckboxChecked = isVINCheckboxChecked
            saveCar(
                vehicleType.value,
                modelYear,
                manufacturer,
                manufacturerModel,
                updateResult.value[0]
            )
        } else {
            saveResult.value = Resource.Failure((updateResult as CallResult.Failure).error)
        }
    } else
        saveCar(
            vehicleType.value,
            modelYear,
            manufacturer,
            manufacturerModel,
            customerCar
        )
}
