/*
 * Loads one page of catalog search results into the data source's observable state. It first
 * fetches OE numbers for the selected car, marks the state as loading and runs the search at an
 * offset derived from the page number. On success it builds one UI item per product, adding cart
 * tax, wishlist membership, energy ratings and a lowest-30-day price line. It then publishes
 * pagination, network state and items, in that order. A failed call sets an error state, other
 * exceptions are logged, and cancellation is rethrown.
 */
package app.productlist

import android.util.Log
import app.network.call.CallResult
import de.quatadex.app.domain.models.NetworkState
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.rounded
import de.quatadex.app.domain.models.refactor.catalog.Lowest30DayPrice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.ratings.RatingsHelper
import pricing.ui.Lowest30DayPriceUiModel

suspend fun ProductsDataSource.getPageData(queryParams: ProductListQueryParams, n: Int) {
    try {
        val car = queryParams.garageEntry?.customerCar
        val iCarBasedProductListOem = fetchProductsForCar(car)
        networkState.value = Pair(NetworkState.Loading, 0)
        wishlistCount.value = null
        // Page numbers start at 1, so page 3 with 20 products per page gives an offset of 40.
        val startPosition: Int = (n - 1) * queryParams.numberOfProductsPerPage
        // Shadows the parameter, so every later read uses the copy that carries the car's OE
        // numbers.
        val queryParams = queryParams.withOeNumbers(iCarBasedProductListOem)

        val result = catalogRepository.searchProducts(
            filterSetIdentifier = queryParams.filterSetIdentifier,
            searchTerm = queryParams.searchTerm,
            carId = queryParams.garageEntry?.carId,
            activeFilters = queryParams.activeFilters,
            startPosition = startPosition,
            pageSize = queryParams.numberOfProductsPerPage,
            sortField = queryParams.sortField,
            sortOrder = queryParams.sortOrder,
            discountName = queryParams.discountName,
            oeNumbers = queryParams.oeNumbers.joinToString()
        )

        when (result) {
            is CallResult.Success -> {

                val shoppingCart =
                    shoppingCartRepository.getState()?.let { getShoppingCartOrNull(it) }
                val tax = shoppingCart?.tax

                // Products that are both a set and a parts list are left out
                val productsList = result.value.items.filter {
                    // Keeps an item when at most one of its set and parts lists is non-empty.
                    !(!it.setProductsItems.isNullOrEmpty() && !it.partsListItems.isNullOrEmpty())
                }.map { it.map() }

                val productsCount = productsList.count()

                val wishListData = getWishlistUseCase()
                val wishlist =
                    if (wishListData is CallResult.Success) {
                        wishListData.value.items
                    } else
                        emptyList()

                // The count was reset to null earlier in this call, so it is normally filled with
                // this page's filtered product count.
                if (wishlistCount.value == null) {
                    wishlistCount.value = productsCount
                }

                val isB2BCustomer = isUserB2BUseCase()

                // B2B customers skip the cart lookup, so they never trigger the price lookup or
                // see the 30-day line.
                val discountTypeFromCart =
                    if (!isB2BCustomer) getDiscountTypeFromCartUseCase() else false

                // The lowest-price lookup runs only when the cart discount flag is true, and it
                // covers every product id on the page in one call.
                val lowestIn30DaysUnits: List<Lowest30DayPrice> =
                    if (discountTypeFromCart == false) emptyList()
                    else get30DayLowestPriceUseCase(productsList.map { it.id })

                val productListItems = arrayListOf<ProductListItemUiModel>()
                for (i in productsList) {

                    val energyLabelAttributes =
                        getEnergyLabelAttributesUseCase.extractRatings(i)
                    val lowestPriceUi: Lowest30DayPriceUiModel = run {
                        val lowestWith30DaysUnit = lowestIn30DaysUnits.firstOrNull { iq ->
                            iq.productId == i.id
                        }

                        val lowestIn30Days = lowestWith30DaysUnit?.lowest
                        val finalPrice = i.prices.discountedSalesValueGross
                        // If the lowest price or the final price is missing, this uses the final
                        // amount or an empty string. Otherwise it shows the lower of the two: a
                        // final price of 19.99 against a lowest of 24.50 shows the final amount.
                        val formattedPrice =
                            if (lowestIn30Days == null || finalPrice == null) finalPrice?.amount ?: ""
                            else if (finalPrice.roundedValue < lowestIn30Days) finalPrice.amount
                            else lowestIn30Days.rounded()

                        val text = "$formattedPrice €"
                        // The line is visible only with the cart discount flag set and a discount
                        // percentage on the product.
                        val show = discountTypeFromCart
                                && i.prices.discountPercentage != null

                        Lowest30DayPriceUiModel(text, show)
                    }


                    val productsListItem = ProductListItemUiModel(
                        i,
                        queryParams.garageEntry,
                        queryParams.hasCars,
                        isB2BCustomer,
                        iCarBasedProductListOem.isNotEmpty(),
                        RatingsHelper.toList(energyLabelAttributes),
                        tax,
                        lowestPriceUi
                    )
                    // Wishlist membership and quantity are set on the item after construction,
                    // before it is added to the list.
                    productsListItem.setInWishList(hasMatchingWishlistEntry(wishlist, productsListItem))
                    productsListItem.count = productsListItem.getQuantityInMainBranch()
                    productListItems.add(productsListItem)
                }

                // Uses the unfiltered server item count, so offset 40 with 20 returned items shows
                // the range 41 to 60.
                val endIndex = startPosition + result.value.items.count()
                uiState.value = ProductListPaginationUiModel(
                    n, startPosition + 1, endIndex, result.value.count, result.value.items.count()
                )
                delay(100)
                networkState.value = Pair(NetworkState.Loaded, productListItems.count())
                items.value = productListItems
            }
            is CallResult.Failure -> {
                // The error state is paired with the page number rather than an item count.
                networkState.value = Pair(NetworkState.Error(result.error), n)
            }
            else -> {
                Log.e("PostsDataSource#${result}", "Failed to fetch data!")
            }
        }
    } catch (ex: Exception) {
        // Rethrowing keeps coroutine cancellation from being swallowed by the generic catch.
        if (ex is CancellationException) throw ex
        Log.e("PostsDataSource", "Failed to fetch data!" + ex.message)
    }
}
