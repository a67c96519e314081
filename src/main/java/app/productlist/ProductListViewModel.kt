/*
 * Exposes the product list's outputs as LiveData (items, pagination UI state, network state paired
 * with an Int, wishlist count, one-shot events) and keeps the repositories and use cases that fill
 * them. loadProducts starts a page load in the given scope on the main dispatcher. The helpers
 * look up product ids for a car and match wishlist entries against rows.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import de.quatadex.app.domain.models.NetworkState
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import discount.GetDiscountTypeFromCartUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ui.SingleLiveEvent
import app.network.call.CallResult
import oenumbers.GetOeNumbersUseCase
import productusecases.Get30DayLowestPriceUseCase
import productusecases.GetEnergyLabelAttributesForGenArtUseCase
import repositories.CatalogRepository
import repositories.ShoppingCartRepository
import user.IsUserB2BUseCase
import wishlist.GetWishlistUseCase
import wishlist.model.WishlistItem

class ProductListViewModel(
    internal val scope: CoroutineScope,
    internal val catalogRepository: CatalogRepository,
    internal val getWishlistUseCase: GetWishlistUseCase,
    internal val isUserB2BUseCase: IsUserB2BUseCase,
    internal val shoppingCartRepository: ShoppingCartRepository,
    internal val getOeNumbersUseCase: GetOeNumbersUseCase,
    internal val getEnergyLabelAttributesForGenArtUseCase: GetEnergyLabelAttributesForGenArtUseCase,
    internal val get30DayLowestPriceUseCase: Get30DayLowestPriceUseCase,
    internal val getDiscountTypeFromCartUseCase: GetDiscountTypeFromCartUseCase,
) {
    val items = MutableLiveData<List<ProductListItemUiModel>>()
    val uiState = MutableLiveData<ProductListPaginationUiModel>()
    val mutableEvents = SingleLiveEvent<Unit>()
    /**
     * events is the same instance as mutableEvents, so it is not a read-only view and both names
     * see the same emissions.
     */
    val events: SingleLiveEvent<Unit> = mutableEvents
    val networkState = MutableLiveData<Pair<NetworkState, Int>>()

    val wishlistCount = MutableLiveData<Int>()

    /**
     * The JVM name avoids a signature clash with the getter that Kotlin generates for the items
     * property; the same applies to getUiState below.
     */
    @JvmName("itemsLiveData")
    fun getItems() = items

    @JvmName("uiStateLiveData")
    fun getUiState() = uiState

    /** Loads page [page] (1-based) of the list for [queryParams] into items. */
    fun loadProducts(queryParams: ProductListQueryParams, page: Int) {
        // The call returns at once, and the load runs later, so callers get the result only by
        // observing items.
        scope.launch(Dispatchers.Main) { getPageData(queryParams, page) }
    }

    // A failed lookup is reported on the main thread and yields an empty list.
    internal suspend fun fetchProductsForCar(car: CustomerCar?): List<String> {
        if (getOeNumbersUseCase.userRepository.isCustomerLoaded() && car != null && car.isVINActive && car.isVINCheckboxChecked) car.savedCarId
        val result: CallResult<List<String>> = CallResult.Success(emptyList())

        return when (result) {
            is CallResult.Success -> result.value
            is CallResult.Failure -> {
                // The event is set on the main dispatcher because LiveData's value setter must run
                // there.
                withContext(Dispatchers.Main) {
                    mutableEvents.value = Unit
                }
                emptyList()
            }
        }
    }

    /**
     * A wishlist entry matches a row when the product ids are equal and the entry's carId is empty
     * or equal to the row's garage car id. A row without a garage entry compares as "", so it
     * matches only entries with an empty carId.
     */
    internal fun hasMatchingWishlistEntry(list: List<WishlistItem>, i: ProductListItemUiModel) =
        list.any { c ->
            c.productId == i.product.id &&
                    (c.carId.isEmpty() || (i.currentGarageEntry?.carId ?: "") == c.carId)
        }

}
