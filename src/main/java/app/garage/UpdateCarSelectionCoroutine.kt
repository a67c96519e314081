/*
 * Loads a car and publishes each stage through the view model's carState: Loading first, then
 * Success with the car, or Failure with the error from errorParser. A car id takes precedence over
 * the codes. Otherwise, both manufacturer and model codes are needed to query a list. With
 * neither, Success carries a null car.
 */
package app.garage

import app.common.ui.Resource
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.features.garage.ui.GarageMainViewModel

class UpdateCarSelectionCoroutine(
    private val viewModel: GarageMainViewModel,
    private val carId: String?,
    private val manufacturerCode: String?,
    private val modelCode: String?
) {

    suspend fun run(){
        // postValue allows this to run off the main thread. If several posts happen before the
        // main thread runs, observers may see only the last one.
        viewModel.carState.postValue(Resource.Loading())
        try {
            val car: Car? = when {
                carId != null -> {
                    viewModel.carRepository.getCar(carId)
                }
                manufacturerCode != null && modelCode != null -> {
                    val cars = viewModel.carRepository.getCarsByQuery(
                        manufacturerCode, modelCode
                    )
                    // Throws NoSuchElementException when nothing matches; reported as an error below
                    cars.first { it.id == carId }
                }
                else -> null
            }
            viewModel.carState.postValue(Resource.Success(GarageData(car)))
        } catch (ex: Throwable) {
            val error = viewModel.errorParser.parse(ex)
            viewModel.carState.postValue(Resource.Failure(error))
        }
    }
}
