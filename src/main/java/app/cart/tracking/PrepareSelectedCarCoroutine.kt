/*
 * For each checkout value, a coroutine on viewModelScope loads the garage's selected car from the
 * catalog and posts it together with the cart.
 */
package app.cart.tracking

import androidx.lifecycle.viewModelScope
import app.data.repository.TrackingCartUpdateInfo
import app.ui.toCarInfo
import kotlinx.coroutines.launch

fun CartUpdateTrackingViewModel.prepareSelectedCar(cart: TrackingCartUpdateInfo) {
    viewModelScope.launch {
        try {
            val selectedCar = userRepository.getGarage().getSelectedCar()
            // With no selected car, the pair carries a null car. If first() finds no matching id,
            // or any other exception is thrown, the catch posts null with the cart.
            val car = if (selectedCar == null) null else carDataRepository
                    .getCarsByQuery(selectedCar.manufacturerId, selectedCar.modelId)
                    .first { it.id == selectedCar.carId }
            stateLiveData.postValue(Pair(car.toCarInfo(), cart))
        } catch (t: Exception) {
            stateLiveData.postValue(Pair(null, cart))
        }
    }
}
