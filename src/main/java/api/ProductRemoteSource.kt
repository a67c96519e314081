/*
 * Fetches the list of sales channels with one suspend GET call.
 */
package api

import de.quatadex.app.domain.models.SalesChannelDto
import retrofit2.http.GET

interface ProductRemoteSource {

    @GET("/saleschannels")
    suspend fun getSalesChannels(): List<SalesChannelDto>
}
