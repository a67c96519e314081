/*
 * Builds a SignUpUseCase that needs both the auth repository and the user repository, each looked
 * up in the calling scope.
 */
package app.di3

import app.usecases.account.SignUpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SignUpUseCase(
        authRepository = scope.get(),
        userRepository = scope.get(),
    )

}
