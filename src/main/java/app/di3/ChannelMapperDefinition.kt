/*
 * Builds a WishlistMapper for Koin from the single dependency its constructor declares, resolved
 * unqualified from the scope.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.WishlistMapper

internal object ChannelMapperDefinition : Function2<Scope, ParametersHolder, WishlistMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): WishlistMapper {
        return WishlistMapper(scope.get()) // as WishListRepository
    }
}
