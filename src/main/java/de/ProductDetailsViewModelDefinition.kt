package de

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ProductDetailsViewModel.Params must be passed as the first parameter. The other arguments come
 * from the scope, including the discount activation and deactivation use cases defined in this
 * module. lastSeenProductsHolder and lastSeenProductsHolderCopy are each resolved by their own
 * parameter type. If both types match the same scope definition, each gets whatever that
 * definition returns.
 */
val productDetailsViewModelDefinition: (Scope, ParametersHolder) -> ProductDetailsViewModel =
    { scope, (params: ProductDetailsViewModel.Params) ->
        ProductDetailsViewModel(
            carDataRepository = scope.get(),
            catalogRepository = scope.get(),
            userRepository = scope.get(),
            shoppingCartRepository = scope.get(),
            params = params,
            getWishlistTotalCountUseCase = scope.get(),
            getWishlistUseCase = scope.get(),
            addProductToWishlistUseCase = scope.get(),
            deleteWishlistItemUseCase = scope.get(),
            getWishlistWithProductsUseCase = scope.get(),
            trackWishlistItemAddedToCartUseCase = scope.get(),
            isUserB2BUseCase = scope.get(),
            isProductsInWishlistUseCase = scope.get(),
            getProductUseCase = scope.get(),
            getBundleProductsForProductUseCase = scope.get(),
            trackerFireBase = scope.get(),
            addProductToLastSeenProductsUseCase = scope.get(),
            getLastSeenProductsUseCase = scope.get(),
            trackAddProductToCartUseCase = scope.get(),
            getCustomerServiceDataUseCase = scope.get(),
            addOrUpdateProductToCartUseCase = scope.get(),
            areRalraVikAvailableForGenArt = scope.get(),
            getEnergyLabelAttributesForGenArtUseCase = scope.get(),
            get30DayLowestPriceUseCase = scope.get(),
            getDiscountTypeFromCartUseCase = scope.get(),
            getPromotionsUseCase = scope.get(),
            observeCartUseCase = scope.get(),
            discountActivationUseCase = scope.get(),
            discountDeactivationUseCase = scope.get(),
            isPdpPromotionBannerRemoteEnabledUseCase = scope.get(),
        )
    }
