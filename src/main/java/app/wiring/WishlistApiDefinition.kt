package app.wiring

import app.network.coroutines.ServiceProvider
import de.quatadex.app.features.wishlist.framework.WishlistApi
import org.koin.dsl.module

internal val wishlistApiDefinition = module {

    // Declared as factory, so every injection calls ServiceProvider.service again instead of
    // reusing one instance.
    factory<WishlistApi> { get<ServiceProvider>().service(WishlistApi::class.java) }
}
