package de

import de.quatadex.app.ProductlistParcel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.productlist.ProductListViewModel2

/**
 * A ProductlistParcel must be passed as the first parameter. It becomes productListArgs, and every
 * other argument comes from the scope. This needs DiscountActivationUseCase and
 * DiscountDeactivationUseCase, which searchModule defines with productSearchServiceDefinition and
 * productServiceDefinition. Removing either makes resolution fail.
 */
val productListViewModelDefinition: (Scope, ParametersHolder) -> ProductListViewModel2 = { scope, (params: ProductlistParcel) ->
    ProductListViewModel2(
        catalogRepository = scope.get(),
        userRepository = scope.get(),
        filterRepository = scope.get(),
        shoppingCartRepository = scope.get(),
        carDataRepository = scope.get(),
        params = params,
        getWishlistTotalCountUseCase = scope.get(),
        getProductsFromWishlistUsecase = scope.get(),
        addProductToWishlistUseCase = scope.get(),
        deleteProductFromWishlistItemUseCase = scope.get(),
        getWishlistUseCase = scope.get(),
        isUserB2BUseCase = scope.get(),
        observeCartUseCase = scope.get(),
        getPromotionsUseCase = scope.get(),
        refreshCartUseCase = scope.get(),
        discountDeactivationUseCase = scope.get(),
        discountActivationUseCase = scope.get(),
        getCustomerServiceDataUseCase = scope.get(),
        getOeNumbersUseCase = scope.get(),
        trackerFireBase = scope.get(),
        trackerExponea = scope.get(),
        trackAddProductToCartUseCase = scope.get(),
        addOrUpdateProductToCartUseCase = scope.get(),
        areRalraVikAvailableForGenArt = scope.get(),
        getSelectedCarInGarageUseCase = scope.get(),
        getEnergyLabelAttributesForGenArtUseCase = scope.get(),
        get30DayLowestPriceUseCase = scope.get(),
        getDiscountTypeFromCartUseCase = scope.get(),
    )
}
