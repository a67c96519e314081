/*
 * Builds a GetCurrentCustomerUseCase over the customer repository resolved from the scope, making
 * a new instance on every invoke.
 */
package app.di3

import app.usecases.account.GetCurrentCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetCurrentCustomerUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetCurrentCustomerUseCase(
        customerRepository = scope.get(),
    )

}
