package app.productlist

import de.quatadex.app.domain.models.Garage
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D

internal
suspend fun ProductListViewModel2.loadCartDiscountCode(garage: Garage) {
    // Null when there is no cart state, cart or discount code, and then the query carries no
    // discount.
    val discountCode = shoppingCartRepository.getShoppingCartState()?.getShoppingCartOrNull()?.discounts?.getDiscountCodeFromU2D()
    // Filters are reset and reloaded first with the list's own (a link's) filters, so the new
    // query starts with those active.
    filterRepository.reset()
    getFilters(params.activeFilters)
    updateFilterButtonState()
    newQueryParams = ProductListQueryParams(
        filterSetIdentifier = params.filterSetIdentifier,
        searchTerm = params.searchTerm,
        garageEntry = garage.selectedCar,
        hasCars = garage.hasCars(),
        activeFilters = filterRepository.getFilterData()?.activeFilters ?: emptyList(),
        discountName = discountCode,
        genArts = params.genArts
    )
    // The query was replaced, so loading starts again at page 1.
    loadProducts(
        pageIdx = 1,
    )
}
