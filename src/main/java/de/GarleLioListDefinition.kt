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
        navArgs = params,
        userStatusUseCase = scope.get(),
        getRalraVikFromGenArtUseCase = scope.get(),
        garleLioMapper = GarleLioMapper(),
        productPriceRepository = scope.get(),
        isProductsInWishlistUseCase = scope.get(),
        productImageRepository = scope.get(),
        addOrUpdateProductUseCase = scope.get(),
        getProductUseCase = scope.get(),
        trackAddGarleLioToCartUseCase = scope.get(),
        getSelectedCarInGarageUseCase = scope.get(),
        remoteConfigHolder = scope.get(),
        lowest30DayPriceUseCase = scope.get(),
        globalDiscountChecker = scope.get(),
    )
}
