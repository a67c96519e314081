package app.wiring

import de.quatadex.app.features.wishlist.framework.RemoteWishlistDataSource
import app.wishlist.data.WishlistRepositoryImp
import org.koin.dsl.module
import repository.WishListRepository
import wishlist.domain.WishlistRepository

internal val wishlistRepositoryDefinition = module {

    // Built once, on first lookup. Both the RemoteWishlistDataSource and WishListRepository
    // bindings must exist by then.
    single<WishlistRepository> {
        WishlistRepositoryImp(
            get<RemoteWishlistDataSource>(),
            get<WishListRepository>()
        )
    }

}
