/*
 * Constructs a GetCustomerUseCase from the customer repository found in the scope; the object is
 * private, so other files cannot reach it.
 */
package app.di3

import app.usecases.account.GetCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object GetCustomerUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetCustomerUseCase(
        customerRepository = scope.get(),
    )

}
