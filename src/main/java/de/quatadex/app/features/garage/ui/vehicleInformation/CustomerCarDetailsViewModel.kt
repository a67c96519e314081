/*
 * Holds the state behind the customer car details screen. On creation it launches
 * updateCarSelectionContinuation with the type, manufacturer and model ids from requestParams.
 * Later, saveCar stores a car in the user repository and reports the outcome through saveResult.
 * The trackers are resolved lazily through Koin. findManufacturer and findManufacturerModel are
 * suspend lookups that callers run from a coroutine to turn ids into the Manufacturer and
 * ManufacturerModel objects that saveCar accepts.
 */
package de.quatadex.app.features.garage.ui.vehicleInformation

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cardetails.CarDetails

import data.CarDataRepository
import data.UserRepository

import de.quatadex.app.domain.clean.dto.car.CarDto
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCarDtoToModel
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.features.garage.ui.GarageItemsListActivity
import de.quatadex.corex.presentation.BaseViewModel

import errors.ErrorParser

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.common.ui.Resource

import tracking.TrackSingleItemEventUseCase

import app.garage.vehicleinfo.manufacturerModelId
import app.garage.vehicleinfo.updateCarSelectionContinuation
import app.viewaction.BaseView
import app.viewaction.BaseViewAction

import user.IsUserB2BUseCase

import vin.IsVINActiveUseCase
import vin.RemoveVINNumberLocallyUseCase
import vin.SaveVINNumberLocallyUseCase
import vin.TrackVINActivatedUseCase

class CustomerCarDetailsViewModel(
    private val carDataRepository: CarDataRepository,
    val errorParser: ErrorParser,
    val userRepository: UserRepository,
    val requestParams: GarageItemsListActivity.Request,
    @JvmField val isUserB2BUseCase: IsUserB2BUseCase,
    private val trackVINActivatedUseCase: TrackVINActivatedUseCase,
    val saveVINNumberLocallyUseCase: SaveVINNumberLocallyUseCase,
    private val removeVINNumberLocallyUseCase: RemoveVINNumberLocallyUseCase,
    private val isVINActiveUseCase: IsVINActiveUseCase,
    trackSingleItemEventUseCase: TrackSingleItemEventUseCase
) : BaseViewModel<BaseViewAction<BaseView>>(), KoinComponent {

    /**
     * Koin's inject returns a Lazy, so each tracker is created only when firebaseTracker or
     * adjustTracker is first read; the getters below unwrap these Lazy values.
     */
    val vinTracker = inject<FirebaseTracker>()
    val garageTracker = inject<AdjustTracker>()
    val firebaseTracker: FirebaseTracker get() = vinTracker.value
    val adjustTracker: AdjustTracker get() = garageTracker.value
    val carRepository: CarDataRepository get() = carDataRepository

    var carDetails: MutableLiveData<Resource<CarDetails>> = MutableLiveData()
    val saveResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    /**
     * The read-only views let observers watch results without being able to post to them.
     */
    val saveResultLiveData: LiveData<Resource<Boolean>> = saveResult
    private val vinActiveState: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val vinActiveStateLiveData: LiveData<Resource<Boolean>> = vinActiveState

    init {
        val manufacturerId = requestParams.manufacturerId
        val manufacturerModelId = requestParams.manufacturerModelId
        // Runs on viewModelScope, so the lookup is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            updateCarSelectionContinuation(requestParams.typeId, manufacturerId, manufacturerModelId)
        }
    }

    fun saveCar(
        carDto: CarDto, kilometers: Int?,
        manufacturer: Manufacturer?,
        manufacturerModel: ManufacturerModel?,
        garageItem: CustomerCar
    ) {
        garageItem.map()
        val car = MapperCarDtoToModel.map(carDto, manufacturer, manufacturerModel)
        // isVINActive is set only when the item has a VIN. It becomes true when that VIN is among
        // the numbers saved in local VIN storage and false otherwise. An item without a VIN keeps
        // its current flag.
        garageItem.vehicleIdentificationNumber?.let {
            garageItem.isVINActive =
                isVINActiveUseCase.localVINStorage.getSavedVINNumbers().contains(it)
        }
        // A non-null kilometers value goes through setCarKilometers, which receives the mileage
        // along with the car. A null value calls selectCar instead, and no mileage is passed.
        if (kilometers != null) {
            userRepository.setCarKilometers(car, garageItem, kilometers)
        } else {
            userRepository.selectCar(car, garageItem)
        }
        // Success(true) is posted unconditionally once the repository calls return. If one of them
        // throws, saveCar ends before this line and nothing is posted. postValue hands the value
        // to the main thread, so observers see it asynchronously.
        saveResult.postValue(Resource.Success(true))
    }

    /**
     * Asks the repository for the whole manufacturer list on each call and returns the first entry
     * whose id equals id. It returns null when nothing matches, including when the list is empty.
     */
    suspend fun findManufacturer(id: String): Manufacturer? {
        val manufacturers = carDataRepository.getManufacturers()
        return manufacturers.find { it.id == id }
    }

    /**
     * Models are loaded for manufacturerId only, so a modelId that belongs to a different
     * manufacturer yields null.
     */
    suspend fun findManufacturerModel(manufacturerId: String, modelId: String): ManufacturerModel? {
        val models = carDataRepository.getManufacturerModels(manufacturerId)
        return models.find { it.id == modelId }
    }
}
