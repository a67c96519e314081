/*
 * Retrofit description of the customer endpoints: orders, addresses, password, email, the account
 * itself and the cars saved in the garage. Every method except getCar sends the
 * Authentication-Needed: true header and takes the token as its first argument; getCar takes only
 * a car id. Each method returns a Retrofit Call that the caller must execute or enqueue, except
 * loadCustomer, a suspend function that returns the body directly and throws on failure.
 */
package app.network

import de.quatadex.app.domain.clean.dto.PasswordDto
import de.quatadex.app.domain.clean.dto.car.CarDto
import de.quatadex.app.domain.clean.dto.car.CustomerCarInformationDto
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.domain.clean.dto.order.OrderListDto
import de.quatadex.app.domain.clean.dto.orderdetail.OrderDetailsDto
import de.quatadex.app.domain.models.ChangeEmailCredentialsDto
import de.quatadex.app.domain.models.CustomerDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer's account, orders and garage. The first argument of each authenticated call is the
 * user token, sent as x-auth-token.
 */
interface CustomerApi {

    /**
     * Paged order list: pageSize=20 and page=2 request /orders?pageSize=20&page=2.
     */
    @GET("/orders")
    @Headers("Authentication-Needed: true")
    fun getOrderList(
        @Header("x-auth-token") token: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int
    ): Call<OrderListDto>

    /**
     * The orderId fills the path segment and is URL-encoded by Retrofit.
     */
    @GET("/orders/{orderId}")
    @Headers("Authentication-Needed: true")
    fun getOrderDetail(
        @Header("x-auth-token") token: String,
        @Path("orderId") orderId: String
    ): Call<OrderDetailsDto>

    /**
     * All of the customer's addresses in one list, without paging.
     */
    @GET("/customer/addresses")
    @Headers("Authentication-Needed: true")
    fun getAddressesByCustomer(@Header("x-auth-token") token: String): Call<List<AddressDto>>

    /**
     * The new address goes in the body, and id goes as a query parameter next to it.
     */
    @POST("/customer/addresses")
    @Headers("Authentication-Needed: true")
    fun addAddressesByCustomer(
        @Header("x-auth-token") token: String,
        @Query("id") id: String,
        @Body address: AddressDto
    ): Call<AddressDto>

    /**
     * One address, picked by the id in the path.
     */
    @GET("/customer/addresses/{addressId}")
    @Headers("Authentication-Needed: true")
    fun getAddressById(
        @Header("x-auth-token") token: String,
        @Path("addressId") id: String
    ): Call<AddressDto>

    /**
     * The path carries no id, so the body alone identifies the address to update.
     */
    @PUT("/customer/addresses")
    @Headers("Authentication-Needed: true")
    fun updateAddressesByCustomer(
        @Header("x-auth-token") token: String,
        @Body address: AddressDto
    ): Call<AddressDto>

    /**
     * With Call<Unit> only success or failure matters; any response body is dropped.
     */
    @PUT("/customer/password")
    @Headers("Authentication-Needed: true")
    fun changePassword(
        @Header("x-auth-token") token: String,
        @Body password: PasswordDto
    ): Call<Unit>

    /**
     * Same Unit pattern as changePassword: the result is just success or failure.
     */
    @PUT("/customer/email")
    @Headers("Authentication-Needed: true")
    fun changeEmail(
        @Header("x-auth-token") token: String,
        @Body credentials: ChangeEmailCredentialsDto
    ): Call<Unit>

    /**
     * Deletes the saved car linkId from the customer's garage on the server (the caller is
     * UserRepositoryImpl.deleteCustomerCar, "delete car from server").
     */
    @DELETE("/garage/cars/{savedCarId}")
    @Headers("Authentication-Needed: true")
    fun deleteCustomerCar(
        @Header("x-auth-token") token: String,
        @Path("savedCarId") linkId: String
    ): Call<Unit>

    /**
     * Deletes the account itself; the token is the only identifier sent.
     */
    @DELETE("/customer")
    @Headers("Authentication-Needed: true")
    fun deleteAccount(@Header("x-auth-token") token: String): Call<Unit>

    /**
     * Same endpoint as loadCustomer, but as a Call for callback or blocking use.
     */
    @GET("/customer")
    @Headers("Authentication-Needed: true")
    fun getCustomerInfo(@Header("x-auth-token") token: String): Call<CustomerDto>

    /**
     * Sends the full CustomerDto with PUT and expects no body back.
     */
    @PUT("/customer")
    @Headers("Authentication-Needed: true")
    fun updateCustomer(
        @Header("x-auth-token") token: String,
        @Body customer: CustomerDto
    ): Call<Unit>

    /**
     * Suspend form of GET /customer: an HTTP error or network failure is thrown instead of
     * returned.
     */
    @GET("/customer")
    @Headers("Authentication-Needed: true")
    suspend fun loadCustomer(@Header("x-auth-token") token: String): CustomerDto

    /**
     * The cars saved in the customer's garage.
     */
    @GET("/garage/cars")
    @Headers("Authentication-Needed: true")
    fun getCustomerCarList(@Header("x-auth-token") token: String): Call<List<CustomerCarInformationDto>>

    /**
     * Sends the whole car list in one request and receives a list back.
     */
    @PUT("/garage/cars")
    @Headers("Authentication-Needed: true")
    fun updateCustomerCars(
        @Header("x-auth-token") token: String,
        @Body cars: List<CustomerCarInformationDto>
    ): Call<List<CustomerCarInformationDto>>

    /**
     * The savedCarId picks one saved car; the body holds its new information.
     */
    @PUT("/garage/cars/{savedCarId}")
    @Headers("Authentication-Needed: true")
    fun updateCustomerCarInfo(
        @Header("x-auth-token") token: String,
        @Path("savedCarId") savedCarId: String,
        @Body carInfo: CustomerCarInformationDto
    ): Call<CustomerCarInformationDto>

    /**
     * Deletes one of the customer's addresses (the caller is CustomerRepository.deleteAddress).
     */
    @DELETE("/customer/addresses/{addressId}")
    @Headers("Authentication-Needed: true")
    fun removeCustomerCar(
        @Header("x-auth-token") token: String,
        @Path("addressId") savedCarId: String
    ): Call<Unit>

    /**
     * No token and no auth header: car data is loaded by its id alone.
     */
    @GET("/cars/{carId}")
    fun getCar(@Path("carId") carId: String): Call<CarDto>
}
