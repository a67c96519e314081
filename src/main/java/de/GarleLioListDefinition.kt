package de

import app.complementary.GarleLioMapper
import de.quatadex.corex.presentation.custom.garlelio.GarleLioListViewModel
import de.quatadex.corex.presentation.custom.garlelio.RalraVikNavArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving this needs a RalraVikNavArgs as the first parameter, and a missing one
 * fails resolution. The mapper is built here rather than taken from the scope, so every ViewModel
 * gets its own instance. Everything else comes from the scope, matched by parameter name.
 */
val ralraVikListViewModelDefinition: (Scope, ParametersHolder) -> GarleLioListViewModel = {
    scope,
    (params: RalraVikNavArgs)
    ->
    GarleLioListViewModel(
        params = params,
        isUserB2BUseCase = scope.get(),
        getRalraVikUseCase = scope.get(),
        productMapper = GarleLioMapper(),
        addProductToWishlistUseCase = scope.get(),
        areProductsInWishlistUseCase = scope.get(),
        removeProductFromWishlistUseCase = scope.get(),
        addProductToCartUseCase = scope.get(),
        getProductUseCase = scope.get(),
        trackAddToCartUseCase = scope.get(),
        getSelectedCarInGarageUseCase = scope.get(),
        isRalraVikFeatureEnabledUseCase = scope.get(),
        get30DayLowestPriceUseCase = scope.get(),
        getDiscountTypeFromCartUseCase = scope.get(),
    )
}
