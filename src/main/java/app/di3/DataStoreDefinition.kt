/*
 * Builds WishlistRepositoryImpl for Koin, typed as the implementation class, from two dependencies
 * resolved by inferred type.
 */
package app.di3

import app.data.repository.WishlistRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataStoreDefinition : Function2<Scope, ParametersHolder, WishlistRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        WishlistRepositoryImpl(scope.get(), scope.get())
}
