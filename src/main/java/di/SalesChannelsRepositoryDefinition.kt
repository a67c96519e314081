/*
 * Provides the concrete SalesChannelsRepositoryImpl, wired with ProductRemoteSource,
 * UserPreferences and ErrorParser from the calling scope in constructor order. UserPreferences is
 * the same type AppInitializerDefinition requests.
 */
package di

import app.data.repository.SalesChannelsRepositoryImpl
import repository.UserPreferences
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api.ProductRemoteSource

internal object SalesChannelsRepositoryDefinition : (Scope, ParametersHolder) -> SalesChannelsRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SalesChannelsRepositoryImpl {
        return SalesChannelsRepositoryImpl(
            scope.get<ProductRemoteSource>(null, null),
            scope.get<UserPreferences>(null, null),
            scope.get<ErrorParser>(null, null)
        )
    }
}
