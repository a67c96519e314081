/*
 * Provides the concrete CarDataRepositoryImpl, wired with CarsApi, AppSettingsStore and
 * ErrorParser from the calling scope. Its declared result is the implementation type, not an
 * interface.
 */
package di

import app.data.repository.CarDataRepositoryImpl
import repository.AppSettingsStore
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api.CarsApi

internal object CarDataRepositoryDefinition : (Scope, ParametersHolder) -> CarDataRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CarDataRepositoryImpl {
        return CarDataRepositoryImpl(
            scope.get<CarsApi>(null, null),
            scope.get<AppSettingsStore>(null, null),
            scope.get<ErrorParser>(null, null)
        )
    }
}
