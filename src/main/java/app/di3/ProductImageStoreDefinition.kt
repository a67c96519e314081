package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.ProductImageStore

private object ProductImageStoreDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Builds ProductImageStore from the wish list repository found in this scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ProductImageStore(
        wishListRepository = scope.get(),
    )

}
