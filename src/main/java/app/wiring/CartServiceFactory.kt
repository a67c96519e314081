/*
 * Koin factory function that builds a UserUseCase with a user repository resolved from the given
 * scope.
 */
package app.wiring

import app.usecases.UserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartServiceFactory : (Scope, ParametersHolder) -> UserUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserUseCase = UserUseCase(
        userRepository = scope.get()
    )
}
