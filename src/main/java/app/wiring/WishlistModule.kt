/*
 * Koin module that wires the wishlist feature. It pulls in the included definitions and registers
 * the API and cart service factories as singles. It declares the listed use cases and repositories
 * as factories, so each injection builds a new instance.
 */
package app.wiring

import app.wiring.ApiServiceFactory
import app.wiring.CartServiceFactory
import org.koin.dsl.module
import app.wishlistentries.MarkWishlistEntriesAsViewedUseCase
import wishlist2.DeleteWishlistItemUseCase
import wishlist2.ProductImageRepository
import wishlist2.ProductPriceRepository
import wishlist2.GetWishlistUserOwnerUseCase
import wishlist2.GetWishlistWithProductsUseCase
import wishlist2.IsProductsInWishlistUseCase
import wishlist2.TrackWishlistItemAddedToCartUseCase2
import wishlist2.TrackWishlistRemovalUseCase

val wishlistModule = module {
    includes(
        wishlistApiDefinition,
        entryDtoMapperDefinition,
        groupDtoMapperDefinition,
        wishlistDtoMapperDefinition,
        createRequestMapperDefinition,
        updateRequestMapperDefinition,
        remoteDataSourceDefinition,
        wishlistRepositoryDefinition,

        // A view model per owner, while the use cases it depends on are shared singles.
        wishlistViewModelDefinition,

        wishlistCartDefinition,
        wishlistPriceDefinition,
        wishlistStockDefinition
    )

    // Each factory object is passed as the definition lambda itself; Koin creates its service
    // once, when first requested, and reuses it afterwards.
    single(definition = ApiServiceFactory)
    single(definition = CartServiceFactory)

    // Wishlist use cases the wishlist, product details and GarleLio view models ask for.
    factory { GetWishlistWithProductsUseCase(get(), get(), get(), get()) }
    // Every get() is resolved by type when the instance is built, so its dependency may come from
    // any loaded module, whatever the declaration order.
    factory { IsProductsInWishlistUseCase(get()) }
    factory { TrackWishlistItemAddedToCartUseCase2(get(), get(), get(), get(), get(), get()) }
    factory { TrackWishlistRemovalUseCase(get(), get(), get(), get(), get()) }
    factory { GetWishlistUserOwnerUseCase(get()) }
    factory { DeleteWishlistItemUseCase(get(), get()) }
    factory { ProductPriceRepository(get()) }
    factory { ProductImageRepository(get()) }
    factory { MarkWishlistEntriesAsViewedUseCase(get()) }
}
