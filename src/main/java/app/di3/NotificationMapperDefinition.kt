/*
 * Builds a WishlistEntryMapper for Koin from the single dependency its constructor declares,
 * looked up unqualified.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.WishlistEntryMapper

internal object NotificationMapperDefinition :
    Function2<Scope, ParametersHolder, WishlistEntryMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): WishlistEntryMapper {
        return WishlistEntryMapper(scope.get())
    }
}
