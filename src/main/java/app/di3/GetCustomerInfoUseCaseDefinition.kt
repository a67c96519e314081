/*
 * Builds a GetCustomerInfoUseCase from the scope's customer repository; the object is private, so
 * only code in this file can reference it.
 */
package app.di3

import app.usecases.account.GetCustomerInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object GetCustomerInfoUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetCustomerInfoUseCase(
        customerRepository = scope.get(),
    )

}
