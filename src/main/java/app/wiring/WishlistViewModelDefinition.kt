/*
 * Declares how Koin builds the wishlist view model. The definition resolves fourteen dependencies,
 * among them use cases, repositories and trackers, and passes them to the WishlistViewModel
 * constructor. UserFlagUseCase, ProductBannerRepository and ProductPromotionRepository come from
 * single bindings declared in this package, so every view model receives those same shared
 * instances.
 */
package app.wiring

import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetCustomerServiceDataUseCase
import app.usecases.UserFlagUseCase
import app.usecases.UserStatusUseCase
import app.usecases.account.ProductBannerRepository
import app.usecases.account.ProductPromotionRepository
import app.wishlistentries.MarkWishlistEntriesAsViewedUseCase
import ralravik.AreRalraVikAvailableForGenArtUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import wishlist.WishlistViewModel
import wishlist2.DeleteWishlistItemUseCase
import wishlist2.GetWishlistUserOwnerUseCase
import wishlist2.GetWishlistWithProductsUseCase
import wishlist2.ProductPriceRepository
import wishlist2.TrackWishlistItemAddedToCartUseCase2
import wishlist2.TrackWishlistRemovalUseCase

internal val wishlistViewModelDefinition = module {

    // The viewModel definition ties each instance to its Android ViewModel owner instead of
    // sharing one instance app-wide. Every get below must find a binding in the loaded modules, or
    // creation fails when the screen first asks for the view model.
    viewModel {
        val getWishlistUserOwnerUseCase = get<GetWishlistUserOwnerUseCase>()
        val getWishlistWithProductsUseCase = get<GetWishlistWithProductsUseCase>()
        val productPriceRepository = get<ProductPriceRepository>()
        val markWishlistEntriesAsViewedUseCase = get<MarkWishlistEntriesAsViewedUseCase>()
        val addOrUpdateProductUseCase = get<AddOrUpdateProductUseCase>()
        val deleteWishlistItemUseCase = get<DeleteWishlistItemUseCase>()
        val trackItemAddedToCartUseCase = get<TrackWishlistItemAddedToCartUseCase2>()
        val trackRemovalUseCase = get<TrackWishlistRemovalUseCase>()
        val userStatusUseCase = get<UserStatusUseCase>()
        val userFlagUseCase = get<UserFlagUseCase>()
        val customerServiceDataUseCase = get<GetCustomerServiceDataUseCase>()
        val ralraVikUseCase = get<AreRalraVikAvailableForGenArtUseCase>()
        val productBannerRepository = get<ProductBannerRepository>()
        val productPromotionRepository = get<ProductPromotionRepository>()
        // Arguments are positional and are listed in a different order than they were resolved
        // above. This sequence, not the order of the lookups, must match WishlistViewModel's
        // parameters, so reordering either side can pass the wrong dependency.
        WishlistViewModel(
            productPriceRepository,
            markWishlistEntriesAsViewedUseCase,
            addOrUpdateProductUseCase,
            getWishlistUserOwnerUseCase,
            getWishlistWithProductsUseCase,
            deleteWishlistItemUseCase,
            userStatusUseCase,
            productBannerRepository,
            productPromotionRepository,
            trackItemAddedToCartUseCase,
            trackRemovalUseCase,
            userFlagUseCase,
            customerServiceDataUseCase,
            ralraVikUseCase
        )
    }
}
