package api

import de.quatadex.app.domain.models.FilterResponseDto
import de.quatadex.app.domain.models.FilterUpdatesDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FilterApi {

    /**
     * The body carries the active options of every filter; the answer counts the matching products.
     */
    @POST("/filters")
    fun loadFilters(
        @Query("category") category: String?,
        @Query("query") query: String?,
        @Query("searchTerm") searchTerm: String?,
        @Body filters: FilterUpdatesDto
    ): Call<FilterResponseDto>
}
