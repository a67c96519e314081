package de

import de.quatadex.app.ProductlistParcel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.productlist.ProductListViewModel2

/**
 * A ProductlistParcel must be passed as the first parameter. It becomes productListArgs, and every
 * other argument comes from the scope. This needs DiscountActivationUseCase and
 * DiscountDeactivationUseCase, which this module defines in productSearchServiceDefinition and
 * productServiceDefinition. Removing either makes resolution fail.
 */
val productListViewModelDefinition: (Scope, ParametersHolder) -> ProductListViewModel2 = { scope, (params: ProductlistParcel) ->
    ProductListViewModel2(
        productRepository = scope.get(),
        customerRepository = scope.get(),
        filterRepository = scope.get(),
        cartRepository = scope.get(),
        carCatalogRepository = scope.get(),
        productListArgs = params,
        productVariantStore = scope.get(),
        productImageStore = scope.get(),
        productPriceRepository = scope.get(),
        productImageRepository = scope.get(),
        productAttributeRepository = scope.get(),
        userStatusUseCase = scope.get(),
        observeCartUseCase = scope.get(),
        getPromotionUseCase = scope.get(),
        clearCartUseCase = scope.get(),
        discountDeactivationUseCase = scope.get(),
        discountActivationUseCase = scope.get(),
        getCustomerServiceDataUseCase = scope.get(),
        userRepositoryHolder = scope.get(),
        firebaseTracker = scope.get(),
        exponeaTracker = scope.get(),
        cartTracker = scope.get(),
        addOrUpdateProductUseCase = scope.get(),
        areRalraVikAvailableForGenArtUseCase = scope.get(),
        getSelectedCarInGarageUseCase = scope.get(),
        productAttributeMapper = scope.get(),
        lowest30DayPriceUseCase = scope.get(),
        globalDiscountChecker = scope.get(),
    )
}
