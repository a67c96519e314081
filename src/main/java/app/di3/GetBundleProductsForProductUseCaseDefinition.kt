/*
 * Supplies a Koin factory function for looking up bundle products.
 */
package app.di3

import app.usecases.GetBundleProductsForProductUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the [GetBundleProductsForProductUseCase].
 */
object GetBundleProductsForProductUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns the concrete use case type, but callers that see this object as its Function2 type
     * get Any.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetBundleProductsForProductUseCase(
        catalogRepository = scope.get(),
        errorParser = scope.get(),
        shoppingCartRepository = scope.get(),
    )

}
