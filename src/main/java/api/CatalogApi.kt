package api

import de.quatadex.app.domain.clean.dto.dashboard.PromotionDto
import de.quatadex.app.domain.models.CarDetailsDto
import de.quatadex.app.domain.models.CategoryResponseDto
import de.quatadex.app.domain.models.ProductDisclaimer
import de.quatadex.app.domain.models.ProductDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Rx catalog calls, created from the "RX" Retrofit so errors arrive as AppError.
 */
interface CatalogApi {

    @GET("/promotions")
    fun getPromotions(): Single<List<PromotionDto>>

    @GET("/products/{productId}/cars")
    fun getCompatibleCars(@Path("productId") productId: String): Single<List<CarDetailsDto>>

    @GET("/products/{productId}")
    fun getProductById(
        @Path("productId") productId: String,
        @Query("salesChannel") salesChannel: String?,
        @Query("discountName") discountName: String?
    ): Single<ProductDto>

    /** The dashboard asks with its car's id; the counts are then those of the parts that fit it. */
    @GET("/categories")
    fun getCategories(
        @Query("parent") parentCategoryUrl: String,
        @Query("carId") carId: String?
    ): Single<CategoryResponseDto>

    @GET("/product_disclaimer")
    fun getDisclaimers(): Single<List<ProductDisclaimer>>
}
