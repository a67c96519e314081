/*
 * Drives a product list screen for a search or a category, with filters, sorting, pages, wishlist
 * flags, a promotion banner and analytics. Init builds ProductListQueryParams from the screen
 * params, the garage, the cart's discount code and the filter repository. It then hands paging to
 * a ProductListViewModel data source, which reports back through productsLiveData. A replaying
 * cartFlow holds the latest cart: its collector recomputes the promotion and rebuilds the banner,
 * and the promotions collector reads the same cached cart. Rx subscriptions go through taskQueue,
 * and the forever observer on filter loading is removed in onCleared, so both end with the view
 * model.
 */
package app.productlist

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.SortData
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import app.analytics.ExponeaTracker
import app.analytics.FirebaseTracker
import app.cart.tracking.CarSummary
import app.cart.GlobalDiscountChecker
import app.cart.usecases.ClearCartUseCase
import app.cart.usecases.ObserveCartUseCase
import app.cursors.ViewModelCallbackAdapter
import app.discount.DiscountActivationUseCase
import app.discount.DiscountDeactivationUseCase
import app.domain.garage.GetSelectedCarInGarageUseCase
import app.inject.BaseViewModel2
import app.listeners.ErrorAndDataConsumer
import app.listeners.PageType
import app.listeners.ViewStateObserver
import app.network.call.getOrNull
import app.pricing.Lowest30DayPriceUseCase
import app.pricing.ProductAttributeMapper
import app.promotion.ui.PromotionState
import app.shared.ProductImageStore
import app.shared.ProductVariantStore
import app.shared.TaskQueue
import app.tracking2.CartTracker
import app.tracking2.UserRepositoryHolder
import app.common.ui.SingleLiveEvent
import app.ui.splitCategoryUrl
import app.usecase.GetPromotionsUseCase
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetCustomerServiceDataUseCase
import app.usecases.UserStatusUseCase
import ralravik.AreRalraVikAvailableForGenArtUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import repository.CarCatalogRepository
import repository.CartRepository
import repository.CustomerRepository
import repository.FilterRepository
import repository.ProductRepository
import wishlist2.ProductAttributeRepository
import wishlist2.ProductImageRepository
import wishlist2.ProductPriceRepository
import java.util.HashMap

/**
 * isUserB2BUseCase, getOeNumbersUseCase, getEnergyLabelAttributesForGenArtUseCase,
 * get30DayLowestPriceUseCase and getDiscountTypeFromCartUseCase are not kept as properties; init
 * only passes them to the ProductListViewModel data source.
 */
class ProductListViewModel2(
    val catalogRepository: ProductRepository,
    val userRepository: CustomerRepository,
    val filterRepository: FilterRepository,
    val shoppingCartRepository: CartRepository,
    val carDataRepository: CarCatalogRepository,
    val params: ProductlistParcel,
    isUserB2BUseCase: UserStatusUseCase,
    val getCustomerServiceDataUseCase: GetCustomerServiceDataUseCase,
    getOeNumbersUseCase: UserRepositoryHolder,
    getEnergyLabelAttributesForGenArtUseCase: ProductAttributeMapper,
    val areRalraVikAvailableForGenArt: AreRalraVikAvailableForGenArtUseCase,
    get30DayLowestPriceUseCase: Lowest30DayPriceUseCase,
    getDiscountTypeFromCartUseCase: GlobalDiscountChecker,
    val getWishlistTotalCountUseCase: ProductVariantStore,
    val addProductToWishlistUseCase: ProductPriceRepository,
    val deleteProductFromWishlistItemUseCase: ProductImageRepository,
    val getWishlistUseCase: ProductAttributeRepository,
    val getProductsFromWishlistUsecase: ProductImageStore,
    val observeCartUseCase: ObserveCartUseCase,
    refreshCartUseCase: ClearCartUseCase,

    val getPromotionsUseCase: GetPromotionsUseCase,
    val discountDeactivationUseCase: DiscountDeactivationUseCase,
    val discountActivationUseCase: DiscountActivationUseCase,
    internal val addOrUpdateProductToCartUseCase: AddOrUpdateProductUseCase,
    private val getSelectedCarInGarageUseCase: GetSelectedCarInGarageUseCase,
    private val trackerExponea: ExponeaTracker,
    private val trackerFireBase: FirebaseTracker,
    internal val trackAddProductToCartUseCase: CartTracker,
) : BaseViewModel2() {
    // The Rx subscriptions in init are enqueued here, and applySchedulers delegates to it;
    // onCleared cancels it so those subscriptions stop with the view model.
    val taskQueue = TaskQueue()

    @JvmField var isLoading: Boolean = false

    @JvmField var isFilterVisible = false

    // Init assigns it before any load and applyFilters replaces it as a whole; loadProducts always
    // sends whatever value is current.
    internal lateinit var newQueryParams: ProductListQueryParams
    // The sort that was last applied; applyFilters compares against it so the sorting analytics
    // event fires only on a change, and a first apply with the default Ascending/Relevance logs
    // nothing.
    private var sortData: SortData =
        SortData(SortData.SortOrder.Ascending, SortData.SortField.Relevance)

    private val productsEvent = SingleLiveEvent<Any>()
    private val pendingItems = mutableListOf<Any>()

    // Carries the adapter position, shifted by two from the list index, together with the changed
    // item; see updateWishlistState.
    var wishlistUpdateEvent = SingleLiveEvent<Pair<Int, ProductListItemUiModel>>()
    private val resetEvent = SingleLiveEvent<Any>()
    @JvmField internal val filterButtonState = MutableLiveData(FilterButtonState(false, 0))

    // Only seeds pageLiveData with 1; loadProducts writes later pages to pageLiveData, not to this
    // field.
    @JvmField var currentPage = 1
    private val pageLiveData = MutableLiveData(currentPage)
    // page and pageData expose the same MutableLiveData object as pageLiveData.
    val page = pageLiveData
    @JvmField val pageData = pageLiveData

    private val navigationEvent = SingleLiveEvent<androidx.navigation.NavDirections>()
    val navigation = navigationEvent

    internal val promotionBannerState = MutableLiveData<PromotionPlpBannerUiModel>()
    val promotionBanner = promotionBannerState

    internal val promotionLiveData = MutableLiveData<Promotion?>()
    val promotionEvent = SingleLiveEvent<Any>()

    // With replay = 1 the newest cart stays in replayCache, which the promotions collector and
    // promotionActivationChangeEvent read directly; an emitted null also replaces the cached cart,
    // so those reads then find no cart.
    private val cartFlow: MutableSharedFlow<ShoppingCart?> =
        MutableSharedFlow(replay = 1)
    val shoppingCart = cartFlow

    // Genart numbers whose complementary products the list offers after an add to cart.
    val ralraVikEvent = MutableSharedFlow<Int>()

    private lateinit var productsDataSource: ProductListViewModel
    private lateinit var productsLiveData: LiveData<List<ProductListItemUiModel>>
    private lateinit var applyFilterButtonClickObserver: ViewStateObserver

    // The order matters: query params and the data source must exist before any loadProducts call,
    // and the observers set up here call back into this instance.
    init {
        // Resets the filter selection when the list is opened without preset filters.
        if (params.activeFilters.isEmpty()) {
            filterRepository.reset()
        }

        // Resets the filter button to hidden with zero filters, then follows the cart for the life
        // of viewModelScope; collectLatest drops unfinished work on an older cart when a new one
        // arrives.
        viewModelScope.launch {
            filterButtonState.value = FilterButtonState(false, 0)
            cartFlow.collectLatest {
                if (it == null) {
                    return@collectLatest
                }
                // The cart can narrow or clear the current promotion before the banner is rebuilt
                // from it.
                promotionLiveData.value =
                    PromotionUtils.filterPromotionByCart(promotionLiveData.value, it)

                // Only a banner that is already set gets rebuilt here, with its presenceState
                // recomputed from the cart's discounts.
                if (promotionBannerState.value != null) {
                    promotionBannerState.value =
                        PromotionPlpBannerUiModel(
                            promotionLiveData.value,
                            promotionLiveData.value?.id.toString(),
                            promotionLiveData.value?.presenceState(it.discounts)
                                ?: PromotionState.ActivatedState,
                            promotionLiveData.value?.isActivateInCart(it.discounts)
                                ?: false,
                            promotionLiveData.value?.hasProductApplicableInCart(it.products)
                                ?: false,
                            PromotionUtils.hasPromotionElgibleForActivation(
                                promotion = promotionLiveData.value,
                                cart = it
                            ),
                            this@ProductListViewModel2::promotionActivationChangeEvent
                        )
                }
            }
        }

        // The banner from the promotions and the cart as they are now (a guest may have no cart yet).
        launch { fetchPlpPromotion() }

        // Takes the first promotion of a successful result; a failed or empty result leaves null
        // and hides the banner with GONE.
        launch {
            getPromotionsUseCase.observePromotions()
                .collectLatest {
                    promotionLiveData.value = it.getOrNull()?.firstOrNull()

                    if (promotionLiveData.value == null) {
                        promotionBannerState.value = PromotionPlpBannerUiModel.GONE
                        return@collectLatest
                    }

                    // The banner is built only when a cart has already been emitted; until then
                    // the banner state stays as it was.
                    cartFlow.replayCache.lastOrNull()?.let { cart ->
                        promotionBannerState.value =
                            PromotionPlpBannerUiModel(
                                promotionLiveData.value,
                                promotionLiveData.value?.id.toString(),
                                promotionLiveData.value?.presenceState(
                                    cart.discounts
                                ) ?: PromotionState.ActivatedState,
                                promotionLiveData.value?.isActivateInCart(cart.discounts)
                                    ?: false,
                                promotionLiveData.value?.hasProductApplicableInCart(cart.products)
                                    ?: false,
                                PromotionUtils.hasPromotionElgibleForActivation(
                                    promotion = promotionLiveData.value,
                                    cart = cart
                                ),
                                this@ProductListViewModel2::promotionActivationChangeEvent
                            )
                    }
                }
        }

        // The initial query combines the selected car, whether the garage has cars, the cart's
        // active discount code and the repository's active filters; sort fields are not set here.
        val garage = userRepository.getGarage()
        val activeDiscountCode =
            shoppingCartRepository.getCartState()?.getShoppingCartOrNull()?.discounts
                ?.let { getDiscountCodeFromU2D(it) }
        val activeFilters = filterRepository.getFilterData()?.activeFilters ?: emptyList()
        newQueryParams = ProductListQueryParams(
            filterSetIdentifier = params.filterSetIdentifier,
            searchTerm = params.searchTerm,
            garageEntry = garage.getSelectedCar(),
            hasCars = garage.hasCars(),
            activeFilters = activeFilters,
            discountName = activeDiscountCode,
            genArts = params.genArts,
        )

        // The data source gets this view model plus the pass-through use cases; its getItems
        // LiveData becomes productsLiveData, which the wishlist and availability updates change in
        // place.
        productsDataSource = ProductListViewModel(
            this,
            catalogRepository,
            getWishlistUseCase,
            isUserB2BUseCase,
            shoppingCartRepository,
            getOeNumbersUseCase,
            getEnergyLabelAttributesForGenArtUseCase,
            get30DayLowestPriceUseCase,
            getDiscountTypeFromCartUseCase,
        )
        productsLiveData = productsDataSource.getItems()

        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        applyFilterButtonClickObserver = ViewStateObserver(this, 2)
        filterRepository.observeLoading().observeForever(
            applyFilterButtonClickObserver
        )

        // Discount changes from the cart repository go to an ErrorAndDataConsumer bound to this
        // view model.
        taskQueue.enqueue {
            shoppingCartRepository.observeDiscounts()
                .compose(applySchedulers<List<CartDiscount>>())
                .subscribe(ErrorAndDataConsumer(this, 3))
        }

        taskQueue.enqueue {
            // Each garage emission launches loadCartDiscountCode with the new garage.
            userRepository.observeGarage()
                .compose(applySchedulers<Garage>())
                .subscribe { garage -> launch { loadCartDiscountCode(garage) } }
        }

        // Login state changes are routed to a ViewModelCallbackAdapter bound to this view model.
        taskQueue.enqueue {
            userRepository.observeLoggedIn()
                .compose(applySchedulers<Boolean>())
                .subscribe(ViewModelCallbackAdapter(this, 4)) { }
        }

        // The filter button state is computed only after loading, so its counts reflect the loaded
        // filters; resetEvent fires once when the repository then reports active filters.
        viewModelScope.launch {
            fetchActiveFilters(params.activeFilters)
            updateFilterButtonState()

            if (filterRepository.hasActiveFilters()) {
                resetEvent.value = null
            }
        }
    }

    // Fetches the current cart and emits it into cartFlow, which reruns the promotion and banner
    // update in init; no filter is loaded here.
    internal fun refreshFilters() {
        launch {
            cartFlow.emit(fetchShoppingCart())
        }
    }

    // Loads the filter set for the screen's identifier and search term with the selected car's id,
    // or null without a car; a failed call gives an empty list.
    private suspend fun fetchActiveFilters(activeFilters: List<Filter>): List<Filter> {
        val carId = userRepository.getGarage().getSelectedCar()?.carId
        return filterRepository.loadFilters(
            params.filterSetIdentifier,
            params.searchTerm,
            carId,
            activeFilters
        )
            .getOrNull()
            ?.filters
            ?: emptyList()
    }

    // Reads only the first emission of the cart stream; the result is null when the stream ends
    // empty, the call failed or the state holds no cart.
    private suspend fun fetchShoppingCart(): ShoppingCart? =
        observeCartUseCase.execute().firstOrNull()?.getOrNull()?.getShoppingCartOrNull()

    // Given to every banner model as its toggle callback; it looks up the code of the cart
    // discount whose name equals the promotion identifier, then activates or deactivates it, and
    // the completion callback re-fetches the cart and emits it so the banner updates. A banner
    // without a promotion returns before any call.
    fun promotionActivationChangeEvent(state: PromotionPlpBannerUiModel, setActive: Boolean) {
        runCatching {
            launch {
                PromotionUtils.executeActiveInCart(
                    state.promotion ?: return@launch,
                    setActive,
                    cartFlow.replayCache.lastOrNull()?.discounts?.firstOrNull { discount ->
                        discount.name == state.promotion?.identifier
                    }?.code,
                    discountActivationUseCase::execute,
                    discountDeactivationUseCase::execute,
                ) { _, _ ->
                    cartFlow.emit(fetchShoppingCart())
                }
            }
        }
    }

    /**
     * This is to update all the items after User adds to or removes a product from wishlist
     **/

    fun updateWishlistState(index: String, wishList: Boolean) {
        // index is compared with product.id, and every matching row is flagged and reported; for
        // example, a match at list index 0 emits position 2.
        productsLiveData.value?.forEachIndexed { i, item ->
            if (index == item.product.id) {
                productsLiveData.value?.get(i)?.isInWishList = wishList
                wishlistUpdateEvent.value = Pair(i + 2, item)
            }
        }
    }

    // Visible when the repository offers any filter; the count is the number of filters with at
    // least one active option, so three filters with two of them active give (true, 2), and no
    // filter data gives (false, 0).
    fun updateFilterButtonState() {
        val filterData = filterRepository.getFilterData()
        val availableFilters = filterData?.filters ?: emptyList()
        filterButtonState.value = FilterButtonState(
            availableFilters.isNotEmpty(),
            availableFilters.count { it.options.any { option -> option.isActive } }
        )
    }

    fun <T> applySchedulers() = taskQueue.applySchedulers<T>()

    // Detaches the forever observer and cancels queued subscriptions before the base class clears.
    override fun onCleared() {
        filterRepository.observeLoading().removeObserver(applyFilterButtonClickObserver)

        taskQueue.cancel()
        super.onCleared()
    }

    // The page is published first, then the data source loads it with the current query params.
    fun loadProducts(pageIdx: Int) {
        Log.e("LoadData", pageIdx.toString())
        pageLiveData.value = pageIdx
        productsDataSource.loadProducts(newQueryParams, pageIdx)
    }
    // Returns false for position -1, a position outside the list or no list yet; otherwise it sets
    // availability on that item in place.
    fun updateAvailability(
        position: Int,
        availability: Int
    ): Boolean {
        if (position == -1) return false
        productsLiveData.value?.getOrNull(position)?.let {
            it.setAvailability(availability)
        } ?: return false
        return true
    }

    // Falls back to a GoneState banner with all flags false when none has been built yet.
    fun buildPromotionBanner() = promotionBannerState.value ?: PromotionPlpBannerUiModel(
        promotionLiveData.value,
        promotionLiveData.value?.id.toString(),
        PromotionState.GoneState,
        false,
        false,
        false,
        this::promotionActivationChangeEvent
    )
    fun getProductsLoadState() = productsDataSource.getUiState()
    fun getNetworkState() = productsDataSource.networkState
    // Exposes the data source's wishlistCount LiveData.
    fun getResultCount(): LiveData<Int> = productsDataSource.wishlistCount

    // searchTerm wins over categoryName; with neither set, error throws IllegalStateException.
    fun getSearchOrCategoryName(): String {
        return params.searchTerm ?: params.categoryName ?: error("No searchTerm or categoryName passed")
    }

    // Steps relative to the published page, so from page 3 next loads 4 and back loads 2.
    fun onPageChanged(next: Boolean) {
        if (next) {
            pageLiveData.value?.let { loadProducts(it + 1) }
        } else {
            pageLiveData.value?.let { loadProducts(it - 1) }

        }
    }

    // Rebuilds the query from the repository state, keeping only filters with at least one active
    // option and using the stored sort or Ascending/Relevance, then reloads from page 1.
    fun applyFilters() {
        val garage = userRepository.getGarage()
        val activeDiscountCode =
            shoppingCartRepository.getCartState()?.getShoppingCartOrNull()?.discounts
                ?.let { getDiscountCodeFromU2D(it) }
        val selectedFilters = filterRepository.getFilterData()?.filters
            ?.filter { it.options.any { option -> option.isActive } } ?: emptyList()
        val activeSortData = filterRepository.getSortData()
            ?.run { SortData(sortOrder, sortField) }
            ?: SortData(SortData.SortOrder.Ascending, SortData.SortField.Relevance)

        // Data classes compare by value, so only a different order or field counts as a change;
        // the event is logged only when the Firebase tracker is ready.
        if (activeSortData != sortData) {
            sortData = activeSortData
            val properties = mapOf("sortingName" to SortData.fromSortData(activeSortData))
            if (trackerFireBase.isReady()) {
                trackerFireBase.firebaseAnalytics.logEvent(
                    "filters_sortingSelected",
                    trackerFireBase.toBundle(properties)
                )
            }
        }

        // A sort field or order that is null falls back to the Relevance and Ascending values.
        newQueryParams = ProductListQueryParams(
            filterSetIdentifier = params.filterSetIdentifier,
            searchTerm = params.searchTerm,
            garageEntry = garage.getSelectedCar(),
            hasCars = garage.hasCars(),
            activeFilters = selectedFilters,
            sortField = activeSortData.sortField?.value ?: SortData.SortField.Relevance.value,
            sortOrder = activeSortData.sortOrder?.value ?: SortData.SortOrder.Ascending.value,
            discountName = activeDiscountCode,
            genArts = params.genArts,
        )
        loadProducts(1)
    }

    // Search and search-suggestion pages return early, so only category lists are tracked.
    fun trackCategoryView(state: CarSummary?, responseData: List<String>) {
        if (params.type == PageType.PLP_SEARCH || params.type == PageType.PLP_SEARCH_SUGGESTION) return

        // category_1 to category_3 take the first three parts of the split category URL, each
        // empty when the URL is null or has fewer parts; path and ids join the same parts with ">"
        // and ",".
        val properties = HashMap<String, Any>().apply {
            put("car_selected", state ?: "")
            put("category_id", "${params.categoryName}")
            put("category_name", "${params.categoryName}")
            put("category_listed_products", responseData.joinToString(","))
            put(
                "category_1",
                if (params.categoryUrl != null) splitCategoryUrl(params.categoryUrl!!)
                    .getOrElse(0) { "" } else ""
            )
            put(
                "category_2",
                if (params.categoryUrl != null) splitCategoryUrl(params.categoryUrl!!)
                    .getOrElse(1) { "" } else ""
            )
            put(
                "category_3",
                if (params.categoryUrl != null) splitCategoryUrl(params.categoryUrl!!)
                    .getOrElse(2) { "" } else ""
            )
            val categoryPath = params.categoryUrl
            put(
                "categories_path",
                if (categoryPath != null) splitCategoryUrl(categoryPath).joinToString(">") else ""
            )
            val categoryIds = params.categoryUrl
            put(
                "categories_ids",
                if (categoryIds != null) splitCategoryUrl(categoryIds).joinToString(",") else ""
            )
            put("language", "de")
            put("domain", "app_android-exampleshop-de")
            put("local_currency", "EUR")
        }
        // The event is sent only when the Exponea tracker reports ready, so otherwise the built
        // properties are dropped.
        if (trackerExponea.isReady()) {
            // The properties are copied into the PropertiesList map that Exponea.trackEvent takes.
            val propertiesList = PropertiesList(HashMap())
            propertiesList.properties.putAll(properties)
            Exponea.trackEvent(
                properties = propertiesList,
                eventType = "view_category"
            )
        }
    }

    internal fun getProductsLiveData(): LiveData<List<ProductListItemUiModel>> = productsLiveData

    // Names the helper files (app/productlist/*Coroutine.kt) use for the members above.
    internal val wishlistUseCase get() = getWishlistUseCase
    internal val promotionsUseCase get() = getPromotionsUseCase
    internal val selectedCarInGarageUseCase get() = getSelectedCarInGarageUseCase
    internal val ralraVikAvailableUseCase get() = areRalraVikAvailableForGenArt
    internal suspend fun getShoppingCart() = fetchShoppingCart()
    internal suspend fun getFilters(activeFilters: List<Filter>) = fetchActiveFilters(activeFilters)

    // isVisible reflects whether any filter is available and nrOfActiveFilters the count from
    // updateFilterButtonState.
    internal data class FilterButtonState(
        val isVisible: Boolean,
        val nrOfActiveFilters: Int,
    )
}
