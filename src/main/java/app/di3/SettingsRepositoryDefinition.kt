/*
 * Builds a SettingsRepositoryImpl from an API client and a data source, each resolved from the
 * scope by its constructor parameter type.
 */
package app.di3

import app.data.repository.SettingsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SettingsRepositoryImpl(
        api = scope.get(),
        dataSource = scope.get(),
    )

}
