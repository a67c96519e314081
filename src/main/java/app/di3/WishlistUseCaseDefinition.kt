/*
 * Builds AddOrUpdateProductUseCase from the customer and cart repositories and the ErrorParser
 * single from AppModuleDefinition, all resolved by type with no qualifier; if any lookup fails,
 * get throws and no instance is created.
 */
package app.di3

import app.usecases.AddOrUpdateProductUseCase
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository
import repository.CustomerRepository

val WishlistUseCaseDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    AddOrUpdateProductUseCase(
        userRepository = it.get(CustomerRepository::class, null, null) as CustomerRepository,
        shoppingCartRepository = it.get(CartRepository::class, null, null) as CartRepository,
        errorParser = it.get(ErrorParser::class, null, null) as ErrorParser
    )
}
