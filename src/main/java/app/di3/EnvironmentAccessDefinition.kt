/*
 * Builds an EnvironmentAccess around the environments repository found in the scope; Koin throws
 * if no matching definition is registered.
 */
package app.di3

import app.environment.EnvironmentAccess
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnvironmentAccessDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EnvironmentAccess(
        environmentsRepository = scope.get(),
    )

}
