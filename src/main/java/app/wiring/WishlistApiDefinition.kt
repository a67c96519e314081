package app.wiring

import de.quatadex.app.features.wishlist.framework.WishlistApi
import org.koin.dsl.module
import retrofit2.Retrofit

internal val wishlistApiDefinition = module {

    // Declared as factory, so every injection calls Retrofit.create again instead of
    // reusing one instance.
    factory<WishlistApi> { get<Retrofit>().create(WishlistApi::class.java) }
}
