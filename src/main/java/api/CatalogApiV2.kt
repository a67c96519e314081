/*
 * Retrofit calls for paged product search and for lowest prices. searchProducts returns a Call
 * that the caller runs; it posts the filters in the body and sends paging, sort, locale, car and
 * discount in the query. getLowestPrices is a suspend call.
 */
package api

import de.quatadex.app.domain.clean.dto.catalog.LowestPricesRequestDto
import de.quatadex.app.domain.clean.dto.catalog.LowestPricesResponseDto
import de.quatadex.app.domain.models.FilterUpdatesDto
import de.quatadex.app.domain.models.PageableResponse
import de.quatadex.app.domain.models.ProductDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves a query parameter out of the URL when its value is null, so each nullable
 * argument is optional; page and pageSize are always sent.
 */
interface CatalogApiV2 {

    /**
     * The active filter options travel in the body; everything else is a query parameter.
     */
    @POST("/search")
    fun searchProducts(
        @Query("query") query: String?,
        @Query("category") category: String?,
        @Query("salesChannel") salesChannel: String?,
        @Body filters: FilterUpdatesDto,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sort: String?,
        @Query("order") order: String?,
        @Query("country") country: String?,
        @Query("language") language: String?,
        @Query("carId") carId: String?,
        @Query("discountName") discountName: String?,
        @Query("oeNumbers") oeNumbers: String?
    ): Call<PageableResponse<ProductDto>>

    @POST("/lastprices")
    suspend fun getLowestPrices(@Body request: LowestPricesRequestDto): LowestPricesResponseDto
}
