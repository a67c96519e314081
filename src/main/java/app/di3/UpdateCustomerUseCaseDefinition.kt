/*
 * Builds an UpdateCustomerUseCase from the customer repository and error parser in the scope; the
 * object is private, so only this file can reference it.
 */
package app.di3

import app.usecases.account.UpdateCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object UpdateCustomerUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = UpdateCustomerUseCase(
        customerRepository = scope.get(),
        errorParser = scope.get(),
    )

}
