/*
 * Turns catalog API responses into domain models, exposing the first API's calls as RxJava Singles
 * and the search and lowest-price lookups on the second API as suspend functions. Product details
 * pass through an in-memory map keyed by product id that persists across calls for the life of the
 * instance. The suspend calls for prices and product details run their work inside safeApiCall
 * with the injected error parser.
 */
package app.data.repository

import app.api.safecall.safeApiCall
import app.network.call.await
import errors.ErrorParser
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import api.CatalogApi
import api.CatalogApiV2
import repository.ProductRepository
import de.quatadex.app.domain.clean.dto.catalog.LowestPricesRequestDto
import de.quatadex.app.domain.models.CompatibleCarsDetails
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.FilterUpdatesDto
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductDisclaimer
import de.quatadex.app.domain.models.ProductCategory
import de.quatadex.app.domain.clean.mappers.dashboard.MapperPromotionDtoToModel
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.catalog.Lowest30DayPrice
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import java.math.BigDecimal

class CatalogRepositoryImpl(
    private val api: CatalogApi,
    private val apiV2: CatalogApiV2,
    private val errorParser: ErrorParser,
) : ProductRepository {

    /**
     * Written only by getProductDetails; an entry is overwritten on every uncached fetch and never
     * removed.
     */
    private val productCache = mutableMapOf<String, Product>()

    override fun getPromotions(): Single<List<Promotion>> =
        api.getPromotions().map { promotions -> promotions.map(MapperPromotionDtoToModel::map) }

    override fun getCompatibleCars(productId: String): Single<List<CompatibleCarsDetails>> =
        api.getCompatibleCars(productId).map { cars -> cars.map { it.map() } }

    override fun observeProduct(productId: String, country: String?, discountCode: String?): Single<Product> =
        api.getProductById(productId, country, discountCode).map { it.map() }

    /**
     * Same request as getCategoryTree with the parent URL fixed to "0"; only the returned root's
     * children are mapped, not the root itself.
     */
    override fun getCategories(salesChannel: String?): Single<List<ProductCategory>> =
        api.getCategories(parentCategoryUrl = "0", salesChannel).map { root -> root.children.map { it.map() } }

    override suspend fun searchProducts(
        query: String?,
        category: String?,
        salesChannel: String?,
        filters: List<Filter>,
        page: Int,
        pageSize: Int,
        sort: String?,
        order: String?,
        country: String?,
        language: String?,
        carId: String?,
        discountName: String?,
        oeNumbers: String?
    ) = apiV2.searchProducts(
            query, category, salesChannel,
            FilterUpdatesDto(
                filters = filters.map {
                    // Each filter is sent by alias with just its active options, so a filter with
                    // no active option still goes out with an empty option list.
                    FilterUpdatesDto.FilterUpdate(
                        it.alias,
                        it.options.filter(Filter.Option::isActive)
                            .map { option -> FilterUpdatesDto.FilterUpdate.Option(option.alias) }
                    )
                }
            ),
            page, pageSize, sort, order, country, language, carId, discountName, oeNumbers
        ).await { it }

    override fun getCategoryTree(parentUrl: String, salesChannel: String?): Single<List<ProductCategory>> =
        api.getCategories(parentUrl, salesChannel).map { root -> root.children.map { it.map() } }

    // The response's parent is the category asked for; without one the stream fails.
    override fun getCategory(parentUrl: String, salesChannel: String?): Single<ProductCategory> =
        api.getCategories(parentUrl, salesChannel).map { root -> root.parent?.map() ?: throw IllegalStateException("No Category with URL $parentUrl found!") }

    /**
     * Passed through as the API delivers it, with no mapping.
     */
    override fun getDisclaimers(): Single<List<ProductDisclaimer>> = api.getDisclaimers()

    override suspend fun getLowest30DayPrices(
        productIds: List<String>,
        countryCode: String,
    ) = safeApiCall(errorParser) {
        // A null price list yields an empty list, and entries lacking a product id or a lowest
        // value are dropped instead of failing the whole call.
        apiV2.getLowestPrices(LowestPricesRequestDto(countryCode, productIds)).prices?.mapNotNull {
            if (it.productId == null || it.lowest == null) return@mapNotNull null
            // The value goes through its string form into BigDecimal, so a floating-point 19.99
            // becomes exactly 19.99 rather than the long binary expansion BigDecimal of a Double
            // gives.
            Lowest30DayPrice(it.productId!!, BigDecimal(it.lowest!!.toString()))
        } ?: listOf()
    }

    // Serves the cached product when allowed, otherwise fetches it and stores it in the cache.
    override suspend fun getProductDetails(
        productId: String,
        country: String,
        useCache: Boolean,
        discountName: String?,
    ) = safeApiCall(errorParser) {
        // takeIf sits after the lookup, so with useCache false the cache is bypassed but still
        // refreshed: a cached product requested with useCache false triggers a new request and
        // replaces the entry.
        return@safeApiCall productCache[productId]?.takeIf { useCache } ?: run {
            // An empty country is sent as null rather than as an empty string.
            val product = api.getProductById(productId, country.takeIf(String::isNotEmpty), discountName).await().map()
            productCache[productId] = product
            return@run product
        }
    }
}
