/*
 * Builds UpdateCustomerUseCase around the CustomerRepository binding, looked up by type without
 * qualifier; get throws if no such binding exists.
 */
package app.di3

import app.usecases.account.UpdateCustomerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CustomerRepository

val DiscountDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    UpdateCustomerUseCase(
        customerRepository = it.get(CustomerRepository::class, null, null) as CustomerRepository
    )
}
