/*
 * Supplies a Koin factory function for product lookup, built the same way as the bundle products
 * definition.
 */
package app.di3

import app.usecases.GetProductUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the [GetProductUseCase].
 */
object GetProductUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Resolves the catalog repository, error parser and shopping cart repository, each by the type
     * of its matching constructor parameter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetProductUseCase(
        catalogRepository = scope.get(),
        errorParser = scope.get(),
        shoppingCartRepository = scope.get(),
    )

}
