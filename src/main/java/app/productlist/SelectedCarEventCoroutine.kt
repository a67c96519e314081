package app.productlist

import androidx.lifecycle.viewModelScope
import app.ui.toCarInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The category-view event of a loaded product list (ViewStateObserver kind 0): looks up the
 * selected car as the subcategories screen does and tracks the listed product ids with it; no
 * car (or a failed lookup) is tracked as no car.
 */
fun ProductListViewModel2.trackCategoryViewForSelectedCar(productIds: List<String>) = viewModelScope.launch {
    val car = try {
        val garageEntry = userRepository.getGarage().getSelectedCar()
        garageEntry?.let { carDataRepository.getCarsByQuery(it.manufacturerId, it.modelId) }
            ?.firstOrNull { it.id == garageEntry.carId }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    trackCategoryView(car.toCarInfo(), productIds)
}
