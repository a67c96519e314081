/*
 * Provides the concrete FilterRepositoryImpl, built from the scope's ContextHolder and FilterApi
 * in that order. The declared result is the implementation class rather than an interface.
 */
package di

import app.data.repository.FilterRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api.FilterApi
import app.usecases.ContextHolder

internal object FilterRepositoryDefinition : (Scope, ParametersHolder) -> FilterRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterRepositoryImpl {
        return FilterRepositoryImpl(
            scope.get<ContextHolder>(null, null),
            scope.get<FilterApi>(null, null)
        )
    }
}
