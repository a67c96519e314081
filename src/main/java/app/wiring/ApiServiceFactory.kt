/*
 * Koin factory function that builds a UserStatusUseCase, taking its user repository from the scope
 * and not reading the parameters.
 */
package app.wiring

import app.usecases.UserStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceFactory : (Scope, ParametersHolder) -> UserStatusUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserStatusUseCase =
        UserStatusUseCase(
            userRepository = scope.get()
        )
}
