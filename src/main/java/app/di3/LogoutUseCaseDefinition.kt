/*
 * Builds a LogoutUseCase over the scope's customer repository; because this object is private,
 * only code in this file can reference it.
 */
package app.di3

import app.usecases.account.LogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object LogoutUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LogoutUseCase(
        customerRepository = scope.get(),
    )

}
