/*
 * Keeps the customer's account and garage state on top of UserPreferences, CustomerApi and the
 * Room database. Most network calls pass prefData.getLanguage() as their first argument and turn
 * the response into a CallResult through await, some with a mapper. The garage is kept as Moshi
 * JSON in preferences: getGarage reads it through getEmail, and garage edits write it back through
 * setCustomerServiceNumber. A preference listener registered in init pushes the stored "garage"
 * value into garageState, and refreshUser loads the customer into userState on a background scope.
 */
package app.data.repository

import app.network.CustomerApi
import app.network.call.CallResult
import app.network.call.await
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.Moshi
import de.quatadex.app.domain.clean.dto.PasswordDto
import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCarDtoToModel
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCustomerCarInformationDtoListToModel
import de.quatadex.app.domain.clean.mappers.car.toDTO.MapperModelToCustomerCarInformationDtoList
import de.quatadex.app.domain.clean.mappers.editAddress.MapperCustomerAddressDtoToModel
import de.quatadex.app.domain.clean.mappers.order.MapperOrderListDtoToModel
import de.quatadex.app.domain.clean.mappers.orderdetail.MapperOrderDetailsDtoToModel
import de.quatadex.app.domain.models.ChangeEmailCredentialsDto
import de.quatadex.app.domain.models.CustomerDto
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.domain.models.refactor.CustomerAddress
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.domain.models.refactor.order.OrderList
import de.quatadex.app.domain.models.refactor.orderdetail.OrderDetails
import de.quatadex.app.data.local.AppRoomDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.CustomerRepository
import repository.UserPreferences

internal class UserRepositoryImpl(
    val customerApi: CustomerApi,
    @JvmField val prefData: UserPreferences,
    val database: AppRoomDatabase,
    moshi: Moshi,
) : CustomerRepository {
    /**
     * Turns Garage to and from the JSON string kept in preferences; used by both the listener in
     * init and every garage read and write below.
     */
    @JvmField internal val garageAdapter = moshi.adapter(Garage::class.java)
    private val customerAdapter = moshi.adapter(Customer::class.java)

    /**
     * BehaviorRelay replays its latest garage to each new subscriber, so observeGarage callers get
     * a value at once, starting from the empty "NO_CAR_SELECTED" garage until init loads the
     * stored one.
     */
    @JvmField internal val garageState = BehaviorRelay.createDefault(
        Garage(selectedCarId = "NO_CAR_SELECTED")
    )

    /**
     * SupervisorJob keeps one failed refreshUser launch from cancelling the scope, so later
     * refreshes still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Null means no customer is loaded, either because the token is empty or because the last load
     * failed.
     */
    private val userState = MutableStateFlow<Customer?>(null)

    /**
     * PublishRelay does not replay, so subscribers only see garage-change flags emitted after they
     * subscribe.
     */
    @JvmField internal val updateDialogState = PublishRelay.create<Boolean>()

    init {
        // Each changed preference key arrives here (the same handling as NavigationEventHandler
        // kind 0): "garage" republishes the stored garage, "user_token" reloads the customer.
        prefData.observeLanguage().observeForever { key ->
            if (key == "garage") {
                // A stored value that is missing or parses to null is ignored, leaving garageState
                // as it was.
                val selectedGarage = prefData.getStoredValue(key)?.let { garageAdapter.fromJson(it) }
                if (selectedGarage != null) {
                    // The comparison runs before the relay is updated, so it emits true only when
                    // the new garage differs from the one currently held.
                    updateDialogState.accept(garageState.value != selectedGarage)
                    garageState.accept(selectedGarage)
                }
            } else if (key == "user_token") {
                refreshUser()
            }
        }
        // Runs after the listener is registered; getGarage also writes a default garage when none
        // is stored.
        garageState.accept(getGarage())
        refreshUser()
    }

    override fun getUserId(): String = prefData.getUserId().orEmpty()

    /**
     * Logged-in state depends only on the stored user token being non-empty.
     */
    override fun isLoggedIn(): Boolean =
        prefData.getLanguage().isNotEmpty()

    override fun hasDefaultCar(): Boolean =
        prefData.isRegistrationComplete()

    override fun hasAddress(): Boolean =
        prefData.isTokenValid()

    /**
     * fromCallable defers the preference read until subscription, so each subscriber gets the
     * value current at that moment.
     */
    override fun observeHasDefaultCar(): Single<Boolean> =
        Single.fromCallable {
            prefData.hasAuthToken()
        }

    override fun observeEmailVerified(): Single<Boolean> =
        Single.fromCallable {
            prefData.isWishlistSynced()
        }

    /**
     * Emits the garage-change flags from updateDialogState rather than a value derived from the
     * token.
     */
    override fun observeLoggedIn(): Observable<Boolean> =
        updateDialogState

    override fun isGuestCustomer() = prefData.isRegistrationComplete()

    override fun setGuest(guest: Boolean) =
        prefData.setRememberMe(guest)

    override fun observeCustomer(): Flow<Customer?> =
        userState.asStateFlow()

    override fun getCurrentCustomer(): Customer? = userState.value

    /**
     * Goes by the same preference test as isLoggedIn, not by whether userState holds a customer.
     */
    override fun isCustomerLoaded(): Boolean =
        isLoggedIn()

    override fun clearGarage() {
        prefData.clearUserData()
    }

    /**
     * The API takes pageSize before page, the reverse of this method's parameter order.
     */
    override suspend fun getOrders(page: Int, pageSize: Int): CallResult<OrderList> =
        customerApi.getOrderList(prefData.getLanguage(), pageSize, page).await(MapperOrderListDtoToModel::map)

    override suspend fun getOrderDetails(orderId: String): CallResult<OrderDetails> =
        customerApi.getOrderDetail(prefData.getLanguage(), orderId).await(MapperOrderDetailsDtoToModel::map)

    override suspend fun getAddresses(): CallResult<List<AddressDto>> =
        customerApi.getAddressesByCustomer(prefData.getLanguage()).await { it }

    /**
     * A null address id is sent as an empty string.
     */
    override suspend fun addAddress(dto: AddressDto): CallResult<AddressDto> =
        customerApi.addAddressesByCustomer(
            prefData.getLanguage(),
            dto.id.orEmpty(),
            dto
        ).await { it }

    override suspend fun getCustomerAddress(customerId: String): CallResult<CustomerAddress> =
        customerApi.getAddressById(prefData.getLanguage(), customerId).await(MapperCustomerAddressDtoToModel::map)

    override suspend fun updateAddress(addressDto: AddressDto): CallResult<AddressDto> =
        customerApi
            .updateAddressesByCustomer(
                prefData.getLanguage(),
                addressDto
            ).await { it }

    override suspend fun changePassword(password: PasswordDto): CallResult<Unit> =
        customerApi.changePassword(prefData.getLanguage(), password).await { }

    override suspend fun getCustomer(): CallResult<CustomerDto> =
        customerApi.getCustomerInfo(prefData.getLanguage()).await { it }

    /**
     * On success refreshUser is only launched; the returned result does not wait for the customer
     * to reload.
     */
    override suspend fun updateCustomer(customerDto: CustomerDto): CallResult<Unit> =
        customerApi
            .updateCustomer(
                prefData.getLanguage(), customerDto
            ).await { }.also {
                if (it is CallResult.Success) {
                    refreshUser()
                }
            }

    override suspend fun endSession(forcedLogOut: Boolean?) {
        withContext(Dispatchers.IO) {
            // The session is dropped before local customer data and the database are cleared,
            // all on the IO dispatcher.
            prefData.dropSession(forcedLogOut)
            clearCustomerData()
            // Runs last, once the session has been dropped and the stored garage has been reset by
            // clearCustomerData.
            database.clearAllTables()
        }
    }

    override suspend fun isNewsletterSubscribed(): Boolean =
        withContext(Dispatchers.IO) {
            val tokenExpiry = prefData.getTokenExpiry()
            // Counts as expired when no expiry is stored as a negative value or more than
            // 259,200,000 ms have passed; for an expiry stamped four days ago the result is true,
            // for one stamped two days ago false.
            val isExpired = tokenExpiry < 0 || (System.currentTimeMillis() - tokenExpiry > 3 * 24 * 60 * 60 * 1000L) // 3 days

            isExpired
        }

    /**
     * A null savedCarId is sent as an empty string.
     */
    override suspend fun updateCustomerCarInfo(carInfoDto: CustomerCarInformationDto): CallResult<CustomerCarInformationDto> =
        customerApi.updateCustomerCarInfo(
            prefData.getLanguage(),
            carInfoDto.savedCarId ?: "", carInfoDto
        ).await { it }

    override suspend fun getCustomerCars(): CallResult<List<CustomerCar>> =
        customerApi.getCustomerCarList(prefData.getLanguage()).await(MapperCustomerCarInformationDtoListToModel::map)

    /**
     * getCar takes no language argument, and the mapper receives null for both extra parameters.
     */
    override suspend fun getCustomerCar(carID: String): CallResult<Car> =
        customerApi.getCar(carID).await { MapperCarDtoToModel.map(it, null, null) }

    /**
     * Sends savedCarId to removeCustomerCar and maps any success to Unit.
     */
    override suspend fun deleteAddress(savedCarId: String): CallResult<Unit> =
        customerApi.removeCustomerCar(
            prefData.getLanguage(), savedCarId
        ).await { }

    override suspend fun updateCustomerCars(savedCars: List<CustomerCar>): CallResult<List<CustomerCar>> =
        customerApi.updateCustomerCars(
            prefData.getLanguage(),
            MapperModelToCustomerCarInformationDtoList.map(savedCars)
        ).await(MapperCustomerCarInformationDtoListToModel::map)

    override suspend fun changeEmail(email: String, password: String): CallResult<Unit> {
        val emailDTO = ChangeEmailCredentialsDto(email, password)
        return customerApi.changeEmail(
            prefData.getLanguage(),
            emailDTO
        ).await { }
    }

    override suspend fun deleteCustomerCar(linkId: String): CallResult<Unit> {
        println("customerApi deleteCarFromServer _ savedCarId $linkId")
        return customerApi.deleteCustomerCar(
            prefData.getLanguage(),
            linkId
        ).await { }
    }

    override suspend fun deleteAccount(): CallResult<Unit> =
        customerApi.deleteAccount(prefData.getLanguage()).await { }

    override fun saveAddresses(): Completable =
        Completable.fromAction {
            prefData.clearFavorites()
        }

    override fun logout() =
        prefData.logout()

    override fun refreshGarage() {
        prefData.setVersionCode(0)
    }

    /**
     * Reads the stored version code and writes it back one higher; refreshGarage sets it to 0.
     */
    fun incrementCarCount() {
        val carCount: Int = prefData.getVersionCode()
        prefData.setVersionCode(carCount + 1)
    }

    override fun observeGarage(): Observable<Garage> =
        garageState.observeOn(Schedulers.io())

    override fun clearCustomerData() {
        // Resets the stored garage only; userState and garageState are left as they are.
        val emptyGarage = Garage(selectedCarId = "NO_CAR_SELECTED")

        // update the data store
        val updatedGarageAsJson = garageAdapter.toJson(emptyGarage)
        prefData.setCustomerServiceNumber(updatedGarageAsJson)
    }

    /**
     * Removes the matching entries from the stored garage and returns the index of the first
     * removed one, or -1 when the garage is empty or nothing matched. For cars [A(c1, no entry
     * id), B(c2, e1), C(c1, e2)], carId c1 with no entry id keeps [B, C] and returns 0, while
     * entry id e2 keeps [A, B] and returns 2.
     */
    override fun countCustomerCars(
        carId: String,
        garageEntryId: String?,
        isUserActionDeleteOrUpdate: Boolean
    ): Int {
        val currentGarage = getGarage()

        var index = -1 // if the car doesn't exist in the garage
        if (currentGarage.cars.isEmpty()) {
            return index
        }

        // the remaining cars: matched by garage entry ID if one is given,
        // otherwise by car ID among the entries without a garage entry ID
        val carsAfter = if (!garageEntryId.isNullOrEmpty()) {
            currentGarage.cars.filter { it.garageEntryId != garageEntryId }
        } else {
            currentGarage.cars.filter { it.carId != carId || !it.garageEntryId.isNullOrEmpty() }
        }

        // the removed cars, matched the same way
        val carBefore = if (!garageEntryId.isNullOrEmpty()) {
            currentGarage.cars.filter { it.garageEntryId == garageEntryId }
        } else {
            currentGarage.cars.filter { it.carId == carId && it.garageEntryId.isNullOrEmpty() }
        }

        // indexOf(null) gives -1 when no entry matched, so a miss still returns -1.
        index = currentGarage.cars.indexOf(carBefore.firstOrNull()) // index of the removed car

        // pick another selected car when the removed one was selected
        val newMainCar = if (currentGarage.selectedCarId == carId && !isUserActionDeleteOrUpdate) {
            currentGarage.getSuitableSelectedCarByOrder(excludeCarId = currentGarage.selectedCarId)?.carId
                ?: "NO_CAR_SELECTED"
        } else {
            currentGarage.selectedCarId
        }

        val updateGarage = Garage(
            selectedCarId = newMainCar,
            cars = carsAfter
        )

        // update the data store
        val updatedGarageAsJson = garageAdapter.toJson(updateGarage)
        prefData.setCustomerServiceNumber(updatedGarageAsJson)

        return index
    }

    /**
     * Appends a new entry and selects it without checking for an existing entry with the same
     * carId.
     */
    override fun selectCar(car: Car, customerCar: CustomerCar) {
        val currentGarage = getGarage()

        val garageEntry = GarageEntry.fromData(car, customerCar)

        // the main selected garage car after updating
        val updatedGarage = Garage(
            selectedCarId = garageEntry.carId,
            cars = currentGarage.cars + garageEntry
        )

        // update the data store
        val updatedGarageAsJson = garageAdapter.toJson(updatedGarage)
        prefData.setCustomerServiceNumber(updatedGarageAsJson)
    }


    /**
     * Inserts into the list read from the stored garage; carIndex must lie in 0..size, so an index
     * from countCustomerCars puts the entry back where it was removed, while -1 would throw.
     */
    override fun setCarKilometers(carModel: Car, customerCar: CustomerCar, carIndex: Int) {
        val currentGarage = getGarage()

        val updatedCarList = currentGarage.cars as MutableList<GarageEntry>

        val updatedCar = GarageEntry.fromData(carModel, customerCar)

        updatedCarList.add(carIndex, updatedCar)

        val updatedGarage = Garage(
            selectedCarId = currentGarage.selectedCarId,
            cars = updatedCarList
        )

        // update the data store
        val updatedGarageAsJson = garageAdapter.toJson(updatedGarage)
        prefData.setCustomerServiceNumber(updatedGarageAsJson)


    }

    /**
     * Same insert as setCarKilometers, taking a ready GarageEntry; carIndex must be between 0 and
     * the list size.
     */
    override fun updateGarageEntry(garageEntry: GarageEntry, carIndex: Int) {
        val currentGarage = getGarage()

        // the updated list of cars
        val updatedCarList = currentGarage.cars as MutableList<GarageEntry>
        updatedCarList.add(carIndex, garageEntry)

        val updatedGarage = Garage(
            selectedCarId = currentGarage.selectedCarId,
            cars = updatedCarList
        )

        // update the data store
        val updatedGarageAsJson = garageAdapter.toJson(updatedGarage)
        prefData.setCustomerServiceNumber(updatedGarageAsJson)
    }

    /**
     * Returns the stored garage, filling in a missing selected car and writing a default empty
     * garage when nothing can be read, so callers never get null.
     */
    override fun getGarage(): Garage {

        val savedGarageJson = prefData.getEmail()
        var currentGarage = savedGarageJson?.let { garageAdapter.fromJson(it) }

        // a stored garage without a selected car gets one and is read again
        if (currentGarage != null && currentGarage.selectedCarId == null) {
            // The first suitable car by order becomes selected, or "NO_CAR_SELECTED" when none
            // qualifies.
            currentGarage = currentGarage.copy(
                selectedCarId = currentGarage.getSuitableSelectedCarByOrder()?.carId ?: "NO_CAR_SELECTED"
            )
            val updatedGarageAsJson = garageAdapter.toJson(currentGarage)
            prefData.setCustomerServiceNumber(updatedGarageAsJson)
            // Reads the garage back from preferences after the write so the result is what was
            // stored.
            currentGarage = getGarage()
        }

        if (currentGarage == null) {
            currentGarage = Garage(selectedCarId = "NO_CAR_SELECTED")
            val updatedGarageAsJson = garageAdapter.toJson(currentGarage)
            prefData.setCustomerServiceNumber(updatedGarageAsJson)
        }
        return currentGarage
    }

    override fun getVersionCode(): Int {
        val carCount: Int = prefData.getVersionCode()
        return carCount
    }

    override fun getCustomerService(): CustomerServiceData =
        prefData.getCustomerService()

    override fun getCustomerServiceInfo(): CustomerServiceData =
        prefData.getCustomerServiceCache()

    override fun deleteAllCars(): Completable =
        Completable.fromAction { prefData.resetPreferences() }

    /**
     * Only the selected id changes; the car list is kept, and a null entry clears the selection to
     * "NO_CAR_SELECTED".
     */
    override fun addGarageEntry(garageEntry: GarageEntry?) {
        val currentGarage = getGarage()

        // the main selected garage car after updating
        val updatedGarage = currentGarage.copy(
            selectedCarId = garageEntry?.carId ?: "NO_CAR_SELECTED",
        )

        // update the data store
        val updatedGarageAsJson = garageAdapter.toJson(updatedGarage)
        prefData.setCustomerServiceNumber(updatedGarageAsJson)
    }

    override fun saveCustomerCar(): Completable {
        return Completable.fromAction {
            prefData.refreshSession()
            prefData.setNotificationsOptIn(true)
        }
    }

    override fun refreshCustomer() = refreshUser()

    /**
     * Loads the customer in the background using the getLanguage() value as the token; callers
     * return before userState changes.
     */
    fun refreshUser() {
        scope.launch {
            val token = prefData.getLanguage()

            // An empty user token is the same test isLoggedIn uses, so a logged-out user gets a
            // null customer without any network call.
            if (token.isEmpty()) {
                userState.value = null
                return@launch
            }

            try {
                val dto = customerApi.loadCustomer(token)


                // The preference flag mirrors whether the loaded customer has a company.
                if (dto.company != null) {
                    prefData.setFirstLaunch(true)
                } else {
                    prefData.setFirstLaunch(false)
                }

                val customer = dto.map()
                // Stores the mapped customer's customerDataHubId before publishing the customer.
                prefData.setSessionToken((customer.customerDataHubId))

                // on any error the customer is reset to null
                userState.value = customer
            } catch (e: Throwable) {
                // Any failure, from the network call or the mapping, clears userState instead of
                // escaping the launch.
                e.printStackTrace()
                userState.value = null
            }
        }
    }
}
