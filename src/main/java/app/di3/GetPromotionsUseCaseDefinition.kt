/*
 * Builds a GetPromotionsUseCase from the catalog repository and error parser in the scope; unlike
 * the product use cases, it takes no shopping cart repository.
 */
package app.di3

import app.usecase.GetPromotionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetPromotionsUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetPromotionsUseCase(
        catalogRepository = scope.get(),
        errorParser = scope.get(),
    )

}
