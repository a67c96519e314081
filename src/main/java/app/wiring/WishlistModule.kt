package app.wiring

import app.wiring.ApiServiceFactory
import app.wiring.CartServiceFactory
import app.usecases.WishlistCartUseCase
import app.usecases.WishlistOfferUseCase
import app.usecases.account.WishlistDiscountUseCase
import app.usecases.account.WishlistPriceUseCase
import app.usecases.account.WishlistShippingUseCase
import app.usecases.account.WishlistStockUseCase
import app.usecases.account.WishlistTotalUseCase
import app.wishlist.data.RemoteWishlistDataSource
import app.wishlist.repository.WishlistRepository
import app.wishlist.ui.WishlistViewModel
import de.quatadex.app.features.wishlist.framework.WishlistApi
import de.quatadex.app.features.wishlist.framework.mappers.Mapper
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistEntryDtoToModel
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistEntryGroupDtoToModel
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToCreateRequestDto
import de.quatadex.app.features.wishlist.framework.mappers.MapperWishlistItemToUpdateRequestDto
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin resolves these definitions lazily on first get(), so their order here doesn't matter. Each
 * single is built once per Koin container, and Retrofit must come from another loaded module.
 */
val wishlistModule = module {
    // A factory, so every injection creates a new WishlistApi proxy from the shared Retrofit.
    factory { get<Retrofit>().create(WishlistApi::class.java) }
    single { MapperWishlistEntryDtoToModel() }
    single { MapperWishlistEntryGroupDtoToModel(get()) }
    single { Mapper(get()) }
    single { MapperWishlistItemToCreateRequestDto() }
    single { MapperWishlistItemToUpdateRequestDto() }
    single { RemoteWishlistDataSource(get(), get(), get(), get()) }
    single { WishlistRepository(get()) }

    // A factory, so each request gets a fresh WishlistViewModel, while the use cases it depends on
    // are shared singles.
    factory { WishlistViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    single { ApiServiceFactory(get(), get()) }
    single { CartServiceFactory(get(), get(), get(), get(), get()) }
    single { WishlistCartUseCase(get()) }
    single { WishlistOfferUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { WishlistPriceUseCase(get()) }
    single { WishlistStockUseCase(get()) }
    single { WishlistDiscountUseCase(get()) }
    single { WishlistTotalUseCase() }
    single { WishlistShippingUseCase(get(), get()) }
}
