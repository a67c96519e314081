/*
 * Holds the car-identification screen's observable state and turns each user action into a call to
 * a garage helper that receives this view model as its first argument. Creating it starts loading
 * the car selection described by the request built from the launching intent. The activity
 * observes carState, garageListState and userInfoState, and reads carState's current value when it
 * opens lists.
 */
package de.quatadex.app.features.garage.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.Resource
import app.common.ui.SingleLiveEvent
import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.presentation.base.BasePresenterViewModel
import errors.ErrorParser
import app.garage.GarageData
import app.garage.UpdateCarSelectionCoroutine
import app.garage.updateCarID
import app.garage.updateCarListWithKba
import kotlinx.coroutines.launch
import repository.CarCatalogRepository

class GarageMainViewModel(
    val carDataRepository: CarCatalogRepository,
    val errorParser: ErrorParser,
    request: GarageItemsListActivity.Request
) : BasePresenterViewModel<Any>() {

    var carState = MutableLiveData<Resource<GarageData>>()

    init {
        // The first component is skipped, and the other three are passed in the order carId,
        // manufacturerId, modelId, with typeId serving as the car id.
        val (_, manufacturerId, modelId, typeId) = request
        viewModelScope.launch {
            updateCarSelection(typeId, manufacturerId, modelId)
        }
    }

    var userInfoState = MutableLiveData<Resource<AppSettings.UserSettings.CarIdentMethod.UserInfo>>()
    var garageListState = SingleLiveEvent<Resource<List<GarageListItem>>>()

    /**
     * Exposes the same repository instance under a second name.
     */
    val carRepository: CarCatalogRepository get() = carDataRepository

    suspend fun updateCarSelection(carId: String?, manufacturerId: String?, modelId: String?) =
        UpdateCarSelectionCoroutine(this, carId, manufacturerId, modelId).run()

    /**
     * Suspends until updateCarListWithKba finishes; the activity calls it from viewModelScope.
     */
    suspend fun updateCarList(hsn: String, tsn: String) = updateCarListWithKba(this, hsn, tsn)

    suspend fun updateCarId() = updateCarID(this)
}
