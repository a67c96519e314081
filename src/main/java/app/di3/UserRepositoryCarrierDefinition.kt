/*
 * Wraps the user repository resolved from the scope in a UserRepositoryCarrier, building a new
 * carrier on every invoke.
 */
package app.di3

import app.usecase.UserRepositoryCarrier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryCarrierDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = UserRepositoryCarrier(
        userRepository = scope.get(),
    )

}
