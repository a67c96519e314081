package app.wiring

import app.wishlist.data.RemoteWishlistDataSource2
import app.wishlist.data.WishlistRepositoryImp
import org.koin.dsl.module
import repository.WishListRepository

internal val wishlistRepositoryDefinition = module {

    // Built once, on first lookup. Both the RemoteWishlistDataSource2 and WishListRepository
    // bindings must exist by then.
    single {
        WishlistRepositoryImp(
            get<RemoteWishlistDataSource2>(),
            get<WishListRepository>()
        )
    }

}
