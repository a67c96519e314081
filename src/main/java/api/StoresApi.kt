/*
 * Fetches the store list as a Call that the caller must execute or enqueue.
 */
package api

import de.quatadex.app.domain.models.WarehouseDto
import retrofit2.Call
import retrofit2.http.GET

interface StoresApi {

    @GET("/stores")
    fun getStores(): Call<List<WarehouseDto>>
}
