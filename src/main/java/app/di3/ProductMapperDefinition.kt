/*
 * Builds a WishlistManager for Koin from two dependencies that the scope resolves by inferred
 * type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wishlist.WishlistManager

internal object ProductMapperDefinition : Function2<Scope, ParametersHolder, WishlistManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        WishlistManager(p1.get(), p1.get())
}
