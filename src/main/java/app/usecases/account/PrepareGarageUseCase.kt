/*
 * Reconciles the local garage with the customer's cars on the server in two passes.
 * syncCustomerCars uploads garage entries that have no saved server id and clears customer data
 * once the upload succeeds. enrichCustomerCars reads the customer's cars back, fills in
 * manufacturer and model from the car catalog and the VIN flag from SelectedCarPrefs, and hands
 * each car to selectCar.
 */
package app.usecases.account

import app.domain.garage.SelectedCarPrefs
import app.network.call.CallResult
import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCustomerCarInformationDtoListToModel
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import errors.ErrorParser
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import repository.CarCatalogRepository
import repository.CustomerRepository

class PrepareGarageUseCase(
    private val userRepository: CustomerRepository,
    private val carDataRepository: CarCatalogRepository,
    private val errorParser: ErrorParser,
    private val isVINActiveUseCase: SelectedCarPrefs
) {

    /**
     * coroutineScope does not return until the launched sync finishes, so callers still wait, and
     * a failure in the sync is rethrown here. After the upload the local garage takes the
     * customer's cars from the server.
     */
    suspend fun syncCustomerCarsAsync() = coroutineScope {
        launch { syncCustomerCars(); enrichCustomerCars() }
    }

    suspend fun enrichCustomerCars() {
        val customerCarsResult = userRepository.getCustomerCars()

        // Any failure result leaves the garage as it is, and no error is reported from here.
        if (customerCarsResult is CallResult.Success) {
            customerCarsResult.value.forEach { customerCar ->
                val carTypeNumber = customerCar.carTypeNumber ?: return@forEach
                val carResult = userRepository.getCustomerCar(carTypeNumber)

                if (carResult is CallResult.Success) {
                    val car = carResult.value

                    val manufacturer = with(car) {
                        getManufacturer(this.manufacturerId)
                    }

                    // The model is only looked up when the manufacturer is known and the car has a model id.
                    val model = manufacturer?.let {
                        car.modelId?.let { modelId -> getModel(car.manufacturerId, modelId) }
                    }

                    customerCar.vehicleIdentificationNumber?.let {
                        // Without a VIN, the flag keeps whatever value the customer car already
                        // had.
                        customerCar.isVINActive = isVINActiveUseCase.activeVinStore.getFavoriteIds().contains(it)
                    }

                    userRepository.selectCar(
                        car.copy(manufacturer = manufacturer, manufacturerModel = model),
                        customerCar
                    )
                }
            }
        }
    }


    suspend fun syncCustomerCars() {
        val carInformationList = mutableListOf<CustomerCarInformationDto>()
        val cars = userRepository.getGarage().cars
        // Example: an entry with no customer car becomes a new CustomerCar built from its carId
        // and title, while one whose customer car has a non-empty savedCarId matches neither
        // branch and is not uploaded.
        cars.forEach { garageEntry ->
            when {
                garageEntry.customerCar == null -> {
                    carInformationList.add(
                        CustomerCar(carTypeNumber = garageEntry.carId, displayName = garageEntry.title).map()
                    )
                }
                garageEntry.customerCar?.savedCarId.isNullOrEmpty() -> {
                    // This writes the entry's carId into the stored customer car itself before it
                    // is mapped.
                    garageEntry.customerCar?.carTypeNumber = garageEntry.carId
                    carInformationList.add(
                        garageEntry.customerCar?.map() ?: return@forEach
                    )
                }
            }
        }

        // Nothing is sent when every entry already has a saved id.
        if (carInformationList.isNotEmpty()) {
            userRepository.updateCustomerCars(
                MapperCustomerCarInformationDtoListToModel.map(carInformationList)
            ).also { result ->
                if (result is CallResult.Success) {
                    // Customer data is cleared only on success, so a failed upload leaves it
                    // untouched.
                    userRepository.clearCustomerData()
                }
            }
        }
    }

    /**
     * Calls getManufacturers on every invocation and takes the first match, so a null id matches
     * only a manufacturer whose id is also null.
     */
    private suspend fun getManufacturer(id: String?): Manufacturer? =
        carDataRepository.getManufacturers().find { it.id == id }

    /**
     * A null manufacturerId returns null without a catalog call; otherwise the first model with a
     * matching id wins.
     */
    private suspend fun getModel(manufacturerId: String?, modelId: String?): ManufacturerModel? =
        manufacturerId?.let {
            carDataRepository.getManufacturerModels(it).find { model ->
                model.id == modelId
            }
        }

}
