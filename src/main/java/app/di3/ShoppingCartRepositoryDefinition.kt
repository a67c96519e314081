/*
 * Builds ShoppingCartRepositoryImpl for Koin from five scope lookups; shoppingCartApi and
 * shoppingCartApiRx resolve by their declared parameter types, so those two types must be
 * registered separately.
 */
package app.di3

import app.data.repository.ShoppingCartRepositoryImpl
import mn.a_2
import org.koin.core.scope.Scope

object ShoppingCartRepositoryDefinition : Function2<Scope, a_2, ShoppingCartRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ShoppingCartRepositoryImpl {
        return ShoppingCartRepositoryImpl(
            shoppingCartApi = scope.get(),
            shoppingCartApiRx = scope.get(),
            userPreferences = scope.get(),
            errorReporter = scope.get(),
            errorParser = scope.get()
        )
    }
}
