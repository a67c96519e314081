/*
 * Retrofit calls of the car catalog: manufacturers, their models, and cars found by id, by key
 * numbers, or by manufacturer and a free-text query. All are suspend calls except getCarDetails,
 * which returns a Call that the caller must execute or enqueue.
 */
package api

import de.quatadex.app.domain.clean.dto.car.CarDto
import de.quatadex.app.domain.models.ManufacturerDto
import de.quatadex.app.domain.models.ManufacturerModelDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CarsApi {

    @GET("/manufacturers")
    suspend fun getManufacturers(): List<ManufacturerDto>

    @GET("/manufacturers/{manufacturerId}/models")
    suspend fun getModels(@Path("manufacturerId") manufacturerId: String): List<ManufacturerModelDto>

    @GET("/cars/{carId}")
    suspend fun getCarById(@Path("carId") carId: String): CarDto

    /**
     * Searches by the German key numbers: HSN (manufacturer) and TSN (type).
     */
    @GET("/cars")
    suspend fun getCarsByKba(
        @Query("hsn") kbaNumberStart: String,
        @Query("tsn") kbaNumberEnd: String
    ): List<CarDto>

    /**
     * The query string filters the cars of that manufacturer.
     */
    @GET("/manufacturers/{manufacturerId}/cars")
    suspend fun getCarsByManufacturerAndModel(
        @Path("manufacturerId") manufacturerId: String,
        @Query("query") query: String
    ): List<CarDto>

    /**
     * numberType is sent as the number query parameter.
     */
    @GET("/cars/details")
    fun getCarDetails(@Query("number") numberType: String): Call<CarDto>
}
