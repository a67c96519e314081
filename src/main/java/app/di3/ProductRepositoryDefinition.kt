/*
 * Builds GetTargetLinkBySearchTermUseCase, handing it the unqualified ProductRepository binding as
 * its catalog repository; resolution happens on each invocation.
 */
package app.di3

import app.usecases.suggestions.GetTargetLinkBySearchTermUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ProductRepository

val ProductRepositoryDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    GetTargetLinkBySearchTermUseCase(
        catalogRepository = it.get(ProductRepository::class, null, null) as ProductRepository,
    )
}
