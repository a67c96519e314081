/*
 * Constructs StartupLoader from the CustomerRepository and CartRepository bindings, resolved by
 * type with no qualifier; each invocation of the lambda performs fresh lookups in the given scope.
 */
package app.di3

import app.usecases.StartupLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository
import repository.CustomerRepository

val CheckoutUseCaseDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    StartupLoader(
        userRepository = it.get(CustomerRepository::class, null, null) as CustomerRepository,
        shoppingCartRepository = it.get(CartRepository::class, null, null) as CartRepository
    )
}
