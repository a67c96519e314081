/*
 * Builds car info for the selected garage car, in the view model's coroutine scope. It finds that
 * car's id among the cars of the same manufacturer and model, then publishes the result; any
 * failure leaves the current value as it is.
 */
package app.catalog.categories

import androidx.lifecycle.viewModelScope
import app.ui.toCarInfo
import kotlinx.coroutines.launch

fun SubCategoriesViewModel.prepareSelectedCar() = viewModelScope.launch {
    val car = try {
        val garageEntry = userRepository.getGarage().getSelectedCar()
        val manufacturerModelCars = (garageEntry?.let {
            carDataRepository.getCarsByQuery(it.manufacturerId, it.modelId)
        })
        // first throws when no car has the garage id, and the catch below then ends the coroutine.
        manufacturerModelCars?.first { it.id == garageEntry?.carId }
    } catch (e: Exception) {
        return@launch
    }

    try {
        mutableCarInfo.value = car.toCarInfo()
    } catch (e: Exception) {
        // the current car info is kept when it cannot be built
    }
}
