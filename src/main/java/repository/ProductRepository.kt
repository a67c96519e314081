package repository

import app.network.call.CallResult
import de.quatadex.app.domain.models.CompatibleCarsDetails
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.PageableResponse
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductCategory
import de.quatadex.app.domain.models.ProductDisclaimer
import de.quatadex.app.domain.models.ProductDto
import de.quatadex.app.domain.models.refactor.catalog.Lowest30DayPrice
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import io.reactivex.Single

interface ProductRepository {

    /**
     * Every argument except the filters and the paging may be null. The car narrows the list to
     * the parts that fit it, the discount name prices it.
     */
    suspend fun searchProducts(
        query: String?,
        categoryId: String?,
        manufacturerId: String?,
        searchFilters: List<Filter>,
        page: Int,
        limit: Int,
        selectedSortOption: String?,
        selectedSortDirection: String?,
        market: String?,
        langCode: String?,
        carId: String? = null,
        discountName: String? = null,
        oeNumbers: String? = null
    ): CallResult<PageableResponse<ProductDto>>

    /**
     * excludeCarDetails defaults to false, so callers that omit it never exclude car details.
     */
    suspend fun getProductDetails(
        productId: String,
        market: String,
        excludeCarDetails: Boolean = false,
        discountName: String?
    ): CallResult<Product>

    /**
     * Emits the product for the given country and discount code; a missing product fails the Single.
     */
    fun observeProduct(
        productId: String,
        country: String?,
        discountCode: String?
    ): Single<Product>

    fun getCategoryTree(parentUrl: String, market: String?): Single<List<ProductCategory>>

    /**
     * The category whose URL is id; a missing category fails the Single.
     */
    fun getCategory(id: String, market: String?): Single<ProductCategory>

    fun getCategories(market: String?): Single<List<ProductCategory>>

    fun getCompatibleCars(sku: String): Single<List<CompatibleCarsDetails>>

    fun getDisclaimers(): Single<List<ProductDisclaimer>>

    fun getPromotions(): Single<List<Promotion>>

    /**
     * Both the list and each of its entries may be null, so a SKU can lack a price.
     */
    suspend fun getLowest30DayPrices(
        productsSkus: List<String>,
        market: String
    ): CallResult<List<Lowest30DayPrice?>?>

}
