package de

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ProductDetailsViewModel.Args must be passed as the first parameter. The other arguments come
 * from the scope, including the discount activation and deactivation use cases defined in this
 * module. lastSeenProductsHolder and lastSeenProductsHolderCopy are each resolved by their own
 * parameter type. If both types match the same scope definition, each gets whatever that
 * definition returns.
 */
val productDetailsViewModelDefinition: (Scope, ParametersHolder) -> ProductDetailsViewModel =
    { scope, (params: ProductDetailsViewModel.Args) ->
        ProductDetailsViewModel(
            carCatalogRepository = scope.get(),
            productRepository = scope.get(),
            customerRepository = scope.get(),
            cartRepository = scope.get(),
            args = params,
            productVariantStore = scope.get(),
            productAttributeRepository = scope.get(),
            productPriceRepository = scope.get(),
            productImageRepository = scope.get(),
            getWishlistWithProductsUseCase = scope.get(),
            trackWishlistItemAddedToCartUseCase = scope.get(),
            userStatusUseCase = scope.get(),
            isProductsInWishlistUseCase = scope.get(),
            getProductUseCase = scope.get(),
            getBundleProductsForProductUseCase = scope.get(),
            firebaseTracker = scope.get(),
            lastSeenProductsHolder = scope.get(),
            lastSeenProductsHolderCopy = scope.get(),
            cartTracker = scope.get(),
            getCustomerServiceDataUseCase = scope.get(),
            addOrUpdateProductUseCase = scope.get(),
            areRalraVikAvailableForGenArtUseCase = scope.get(),
            productAttributeMapper = scope.get(),
            lowest30DayPriceUseCase = scope.get(),
            globalDiscountChecker = scope.get(),
            getPromotionUseCase = scope.get(),
            observeCartUseCase = scope.get(),
            discountActivationUseCase = scope.get(),
            discountDeactivationUseCase = scope.get(),
            remoteConfigClient = scope.get()
        )
    }
