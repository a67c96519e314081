/*
 * Builds a CatalogRepositoryImpl from the scope's two API clients and its error parser; each get
 * resolves by the constructor parameter's type.
 */
package app.di3

import app.data.repository.CatalogRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CatalogRepositoryImpl(
        api = scope.get(),
        apiV2 = scope.get(),
        errorParser = scope.get(),
    )

}
