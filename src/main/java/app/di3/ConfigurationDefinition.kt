/*
 * Constructs GetDashboardCategoriesUseCase, passing the ProductRepository binding as its catalog
 * repository and the ErrorParser single registered in AppModuleDefinition.
 */
package app.di3

import app.usecase.GetDashboardCategoriesUseCase
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ProductRepository

val ConfigurationDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    GetDashboardCategoriesUseCase(
        catalogRepository = it.get(ProductRepository::class, null, null) as ProductRepository,
        errorParser = it.get(ErrorParser::class, null, null) as ErrorParser
    )
}
