package app.di3

import app.usecase.UserRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UserRepositoryHolder with the customer repository resolved from this scope.
 */
object UserRepositoryHolderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = UserRepositoryHolder(
        userRepository = scope.get(),
    )

}
