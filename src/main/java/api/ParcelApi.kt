/*
 * Fetches the parcels of one order; country, company and order id all go in the query.
 */
package api

import de.quatadex.app.domain.clean.dto.parcel.ParcelResponseDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The parcel-tracking service, created from the "ParcelLabs" Retrofit.
 */
interface ParcelApi {

    @GET("/v2/orders")
    suspend fun getParcels(
        @Query("country") country: String,
        @Query("companyId") companyId: String,
        @Query("orderId") orderId: String
    ): ParcelResponseDto
}
