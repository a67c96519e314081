/*
 * Contract for the customer's data and session. Suspending operations on addresses, orders, cars,
 * password, email and the account wrap their answer in CallResult, so callers check the outcome
 * before using the value. Login, guest and garage state and the current customer are read
 * synchronously. Changes can be watched through RxJava Observable or Single and through a Flow of
 * the customer. Saving or deleting addresses and cars returns Completable.
 */
package repository

import app.network.call.CallResult
import de.quatadex.app.domain.clean.dto.PasswordDto
import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.domain.models.CustomerDto
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.domain.models.refactor.CustomerAddress
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.domain.models.refactor.order.OrderList
import de.quatadex.app.domain.models.refactor.orderdetail.OrderDetails
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface CustomerRepository {

    /**
     * The list inside the CallResult is itself nullable, so a successful call may still carry no
     * list.
     */
    suspend fun getAddresses(): CallResult<List<AddressDto>?>

    suspend fun getCustomerAddress(addressId: String): CallResult<CustomerAddress>

    suspend fun getCustomer(): CallResult<CustomerDto>

    suspend fun getCustomerCar(id: String): CallResult<Car>

    suspend fun getCustomerCars(): CallResult<List<CustomerCar>>

    suspend fun getOrderDetails(orderId: String): CallResult<OrderDetails>

    /**
     * Returns one page of orders; page and pageSize together choose the slice.
     */
    suspend fun getOrders(page: Int, pageSize: Int): CallResult<OrderList>

    suspend fun updateCustomerCars(customerCars: List<CustomerCar>): CallResult<List<CustomerCar>>


    suspend fun addAddress(address: AddressDto): CallResult<AddressDto>

    suspend fun updateAddress(address: AddressDto): CallResult<AddressDto>

    /**
     * Answers a plain Boolean rather than a CallResult.
     */
    suspend fun isNewsletterSubscribed(): Boolean
    /**
     * Drops the session, the customer's local data and the database (forcedLogOut as
     * UserPreferences.dropSession takes it).
     */
    suspend fun endSession(forcedLogOut: Boolean?)
    suspend fun updateCustomerCarInfo(request: CustomerCarInformationDto): CallResult<CustomerCarInformationDto?>
    suspend fun changePassword(dto: PasswordDto): CallResult<Unit>

    suspend fun deleteAccount(): CallResult<Unit>

    suspend fun updateCustomer(apiCustomer: CustomerDto): CallResult<Unit>
    suspend fun deleteCustomerCar(savedCarId: String): CallResult<Unit>
    suspend fun deleteAddress(addressId: String): CallResult<Unit>
    suspend fun changeEmail(
        newEmail: String,
        password: String
    ): CallResult<Unit>

    /**
     * Observable form of the login state, for callers that react when it changes instead of
     * polling isLoggedIn.
     */
    fun observeLoggedIn(): Observable<Boolean>

    fun isLoggedIn(): Boolean

    fun getUserId(): String

    /**
     * Nullable, so callers must handle the case where no customer is available.
     */
    fun getCurrentCustomer(): Customer?

    fun isCustomerLoaded(): Boolean


    fun clearCustomerData()

    fun logout()


    fun setGuest(value: Boolean)

    fun hasAddress(): Boolean

    fun isGuestCustomer(): Boolean

    fun hasDefaultCar(): Boolean


    /**
     * Completable reports only completion or an error, never a value.
     */
    fun saveAddresses(): Completable

    fun selectCar(engineState: Car, customerCar: CustomerCar)

    fun saveCustomerCar(): Completable

    fun countCustomerCars(carId: String, garageEntryId: String?, isUserActionDeleteOrUpdate: Boolean): Int

    fun setCarKilometers(car: Car, currentCustomerCar: CustomerCar, iMileage: Int)

    fun deleteAllCars(): Completable

    /**
     * Returns a Single, which emits one value or an error and then ends; seeing a later change
     * needs a new subscription.
     */
    fun observeEmailVerified(): Single<Boolean>

    /**
     * The Flow's element type is nullable, so collectors must handle a null customer, as with
     * getCurrentCustomer.
     */
    fun observeCustomer(): Flow<Customer?>

    fun refreshCustomer()

    fun getCustomerService(): CustomerServiceData

    fun getCustomerServiceInfo(): CustomerServiceData

    fun getVersionCode(): Int


    // Garage APIs
    fun addGarageEntry(garageEntry: GarageEntry?)

    fun updateGarageEntry(
        updatedGarageEntry: GarageEntry,
        index: Int,
    )

    /**
     * Also a Single: one answer per subscription, unlike the Observable from observeGarage.
     */
    fun observeHasDefaultCar(): Single<Boolean>

    fun getGarage(): Garage

    fun observeGarage(): Observable<Garage>

    fun clearGarage()

    fun refreshGarage()
}
