package app.data.repository

import app.api.safecall.safeApiCall
import app.crash.CompatibleCarsMapper
import app.crash.PromotionMapper
import app.network.call.await
import category.CategoryMapper
import errors.ErrorParser
import mappers.ProductMapper
import mappers.PromotionListMapper
import oh.k_2
import wl.b_2
import remote.CatalogApi
import remote.CatalogApiV2
import repository.ProductRepository
import de.quatadex.app.domain.clean.dto.catalog.LowestPricesRequestDto
import de.quatadex.app.domain.models.CompatibleCarsDetails
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.FilterUpdatesDto
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductDisclaimer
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
     * Keyed by productId alone; country and discountName are not part of the key, so a cached
     * product is returned whatever values they had.
     */
    private val productCache = mutableMapOf<String, Product>()

    override fun getPromotions(): k_2<List<Promotion>> =
        api.getPromotions().e(PromotionMapper).e(PromotionListMapper)

    override fun getCompatibleCars(productId: String): k_2<List<CompatibleCarsDetails>> =
        api.getCompatibleCars(productId).e(CompatibleCarsMapper)

    override fun observeProduct(productId: String, salesChannel: String?, discountName: String?) =
        api.getProductById(productId, salesChannel, discountName).e(ProductMapper)

    override fun getCategories(salesChannel: String?) =
        api.getCategories(parentCategoryUrl = "0", salesChannel).e(CategoryMapper)

    override suspend fun searchProducts(
        query: String,
        category: String?,
        salesChannel: String?,
        filters: List<Filter>,
        page: Int,
        pageSize: Int,
        sort: String?,
        order: String?,
        country: String?,
        language: String?
    ) = await(
        apiV2.searchProducts(
            query, category, salesChannel,
            FilterUpdatesDto(
                filterUpdates = filters.map {
                    FilterUpdatesDto.FilterUpdate(
                        it.alias,
                        it.options.filter(Filter.Option::isActive)
                            .map { option -> FilterUpdatesDto.FilterUpdate.Option(option.alias) }
                    )
                }
            ),
            page, pageSize, sort, order, country, language
        )
    ) { it }

    override fun getCategoryTree(parentUrl: String, salesChannel: String?) =
        api.getCategories(parentUrl, salesChannel).e(CategoryMapper)

    override fun getCategory(parentUrl: String, salesChannel: String?) =
        api.getCategories(parentUrl, salesChannel).e { root -> root.categories.firstOrNull()?.toProductCategory() ?: throw NullPointerException("Category: $parentUrl - not found") }

    override fun getDisclaimers(): k_2<List<ProductDisclaimer>> = api.getDisclaimers()

    override suspend fun getLowest30DayPrices(
        productIds: List<String>,
        countryCode: String,
    ) = safeApiCall(errorParser) {
        apiV2.getLowestPrices(LowestPricesRequestDto(countryCode, productIds)).prices?.mapNotNull {
            // Entries missing an id or a lowest value are dropped; a null prices list yields an
            // empty list.
            if (it.productId == null || it.lowest == null) return@mapNotNull null
            // Building from the text form keeps the printed digits, e.g. 19.99 stays 19.99 instead
            // of a long binary-fraction expansion.
            Lowest30DayPrice(it.productId!!, BigDecimal(it.lowest!!.toString()))
        } ?: listOf()
    }

    // Serves the cached product when allowed, otherwise fetches it and stores it in the cache.
    override suspend fun getProductDetails(
        productId: String,
        country: String,
        useCache: Boolean,
        discountName: String,
    ) = safeApiCall(errorParser) {
        // The cache is read only when useCache is true; otherwise the product is refetched and
        // replaces the cached entry, so later cached reads get the fresh copy.
        return@safeApiCall productCache[productId]?.takeIf { useCache } ?: run {
            // An empty country is passed on as null, never as an empty string.
            val product = map(b_2.a(api.getProductById(productId, country.takeIf(String::isNotEmpty), discountName)))
            productCache[productId] = product
            return@run product
        }
    }
}
