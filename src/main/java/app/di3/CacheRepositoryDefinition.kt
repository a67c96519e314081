/*
 * Builds UpdateLastSeenProductsWithDiscountUseCase for Koin, filling both constructor parameters
 * with the unqualified definitions the scope holds for their declared types.
 */
package app.di3

import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheRepositoryDefinition :
    Function2<Scope, ParametersHolder, UpdateLastSeenProductsWithDiscountUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateLastSeenProductsWithDiscountUseCase {
        return UpdateLastSeenProductsWithDiscountUseCase(scope.get(), scope.get())
    }
}
