/*
 * Builds a GetCustomerLastSeenUseCase from the customer repository and the updateWithDiscount
 * dependency, both resolved from the scope; the object is private to this file.
 */
package app.di3

import app.usecases.account.GetCustomerLastSeenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object GetCustomerLastSeenUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetCustomerLastSeenUseCase(
        customerRepository = scope.get(),
        updateWithDiscount = scope.get(),
    )

}
