/*
 * Builds CurrentEnvironmentProvider with the EnvironmentRepository resolved unqualified from the
 * calling Koin scope. Koin throws at this lookup if no such repository is registered.
 */
package di

import repository.EnvironmentRepository
import app.environment.CurrentEnvironmentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentEnvironmentProviderDefinition : (Scope, ParametersHolder) -> CurrentEnvironmentProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentEnvironmentProvider {
        return CurrentEnvironmentProvider(
            scope.get<EnvironmentRepository>(null, null)
        )
    }
}
