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
import oh.k_2

interface ProductRepository {

    /**
     * query, categoryId, manufacturerId and the sort fields may be null. market and langCode are
     * required.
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
        market: String,
        langCode: String
    ): CallResult<PageableResponse<ProductDto>>

    /**
     * excludeCarDetails defaults to false, so callers that omit it never exclude car details.
     */
    suspend fun getProductDetails(
        productId: String,
        market: String,
        excludeCarDetails: Boolean = false,
        langCode: String
    ): CallResult<Product>

    /**
     * The product may be null here, while getProductDetails returns a non-null Product.
     */
    fun observeProduct(
        productId: String,
        market: String,
        langCode: String
    ): k_2<Product?>

    fun getCategoryTree(market: String, lang: String): k_2<List<ProductCategory>>

    /**
     * The single category may be null, but getCategories always yields a non-null list.
     */
    fun getCategory(id: String, market: String): k_2<ProductCategory?>

    fun getCategories(market: String): k_2<List<ProductCategory>>

    fun getCompatibleCars(sku: String): k_2<List<CompatibleCarsDetails>>

    fun getDisclaimers(): k_2<List<ProductDisclaimer>>

    fun getPromotions(): k_2<List<Promotion>>

    /**
     * Both the list and each of its entries may be null, so a SKU can lack a price.
     */
    suspend fun getLowest30DayPrices(
        productsSkus: List<String>,
        market: String
    ): CallResult<List<Lowest30DayPrice?>?>

}
