/*
 * Fetches search suggestions for a typed keyword in the given language with one suspend call.
 */
package api

import de.quatadex.app.domain.models.SuggestionDto
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestionApi {

    @GET("/search/suggestions")
    suspend fun getSuggestions(
        @Query("lang") lang: String,
        @Query("keyword") keyword: String
    ): List<SuggestionDto>
}
