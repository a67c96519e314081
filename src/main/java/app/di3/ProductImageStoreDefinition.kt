package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.wishlist.GetProductsFromWishlistUseCase

object ProductImageStoreDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds GetProductsFromWishlistUseCase (asked for as ProductImageStore) from the wish list
     * repository found in this scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetProductsFromWishlistUseCase(
        wishListRepository = scope.get(),
    )

}
