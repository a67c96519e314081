/*
 * Declares the Koin module for the cart and checkout screens: mappers are registered as factories,
 * screen view models through viewModel, and the review view model as a single. Each get() resolves
 * a constructor argument by type when the instance is created, from this module or any other
 * loaded one, so an unregistered type fails only at runtime. ProductCartInfoMapper and
 * ProductCartMenuMapper feed ProductCartItemMapper, which in turn is bundled into
 * ProductCartItemDependencies. A factory builds a new instance on every request, so these mappers
 * hold no state shared between screens.
 */
package di.cart

import de.quatadex.app.features.cart.cart.CartViewModel
import de.quatadex.app.features.cart.checkout.CheckoutViewModel
import app.cart.mapping.CartSummaryMapper
import app.cart.mapping.DiscountCodeErrorMapper
import app.cart.mapping.ProductCartInfoMapper
import app.cart.mapping.ProductCartItemDependencies
import app.cart.mapping.ProductCartItemMapper
import app.cart.mapping.ProductCartMenuMapper
import app.cart.mapping.ResourceProviderHolder
import app.cart.tracking.CartUpdateTrackingViewModel
import review2.ReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val cartModule: Module = module {
    
    factory {
        ProductCartInfoMapper(
            appContext = get()
        )
    }
    
    factory {
        ProductCartMenuMapper(
            current = get()
        )
    }
    
    // Each resolution builds a fresh info mapper and menu mapper too, because both are factories.
    factory {
        // The explicit type argument pins this lookup to the ProductCartInfoMapper registration
        // instead of relying on the parameter's inferred type.
        ProductCartItemMapper(
            infoMapper = get<ProductCartInfoMapper>(),
            cartMenuMapper = get()
        )
    }
    
    factory {
        ProductCartItemDependencies(
            mapper = get<ProductCartItemMapper>(),
            resourceProvider = get(),
            updateLastSeenProductsWithDiscountUseCase = get()
        )
    }
    
    factory {
        CartSummaryMapper(
            resourceProvider = get(),
            userStatusUseCase = get()
        )
    }
    
    factory {
        ResourceProviderHolder(
            resource = get()
        )
    }
    
    factory {
        DiscountCodeErrorMapper(
            resource = get()
        )
    }
    
    viewModel {
        CheckoutViewModel(
            shoppingCartRepository = get(),
            getSelectedEnvironmentUseCase = get()
        )
    }
    
    // The caller must supply one String parameter, for example through parametersOf, and it
    // becomes fragmentName; resolving without it fails when the parameter is destructured.
    viewModel { (params: String) ->
        CartUpdateTrackingViewModel(
            carDataRepository = get(),
            shoppingCartRepository = get(),
            userRepository = get(),
            fragmentName = params,
        )
    }
    
    viewModel {
        // Every argument is resolved by its parameter type, so each use case and mapper here must
        // be registered somewhere in the loaded modules.
        CartViewModel(
            isUserB2BUseCase = get(),
            filterAndDeleteInvalidCartEntries = get(),
            observeCartUseCase = get(),
            refreshCartUseCase = get(),
            addDiscountToCarUseCase = get(),
            removeDiscountFromCartUseCase = get(),
            deleteProductFromWishlistUseCase = get(),
            getProductUseCase = get(),
            updateAmountForCartItemUseCase = get(),
            deleteCartItemFromCartUseCase = get(),
            addOrUpdateProductInWishlistUseCase = get(),
            observerIfUserWasForcedToLogOutUseCase = get(),
            interactWithForceLogoutBanner = get(),
            isUserLoggedInUseCase = get(),
            updateLastSeenProductsWithDiscountUseCase = get(),
            trackCartItemAddedToWishlistUseCase = get(),
            trackRemoveCartItemFromShoppingCartUseCase = get(),
            trackDiscountAppliedOrFailedUseCase = get(),
            trackCheckoutStartedUseCase = get(),
            trackCartBottomSheetState = get(),
            cartToCartGroupHeaderUiModelMapper = get(),
            productCartToCartItemUiModelMapper = get(),
            cartToBottomCheckoutUiModel = get(),
            discountErrorToMessageMapper = get(),
        )
    }
    
    // A single is created once and reused for every later request in the container, rather than
    // being tied to a ViewModelStore.
    single {
        ReviewViewModel(
            inAppReviewRepository = get()
        )
    }
    
}
