package app.di3

import app.usecases.GetProductUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the [GetProductUseCase].
 */
private object GetProductUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Takes the same three dependencies as GetBundleProductsForProductUseCase; all must be
     * registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetProductUseCase(
        productRepository = scope.get(),
        errorParser = scope.get(),
        cartRepository = scope.get(),
    )

}
