/*
 * Builds ChangeEmailUseCase around the unqualified CustomerRepository binding; the lambda performs
 * the lookup each time Koin invokes it.
 */
package app.di3

import app.usecases.account.ChangeEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CustomerRepository

val PriceCalculatorDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    ChangeEmailUseCase(
        customerRepository = it.get(CustomerRepository::class, null, null) as CustomerRepository
    )
}
