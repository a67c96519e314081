/*
 * Constructs GarageWishListUseCase from the CustomerRepository and WishListRepository bindings;
 * both are resolved before the constructor runs, so a missing one fails the whole definition.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CustomerRepository
import repository.WishListRepository
import wishlist.GarageWishListUseCase

val TrackingDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    GarageWishListUseCase(
        customerRepository = it.get(CustomerRepository::class, null, null) as CustomerRepository,
        wishListRepository = it.get(WishListRepository::class, null, null) as WishListRepository
    )
}
