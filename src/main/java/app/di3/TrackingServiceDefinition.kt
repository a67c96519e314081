/*
 * Creates a WishListUseCase over the unqualified WishListRepository binding, resolved each time
 * Koin runs this lambda.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.WishListRepository
import wishlist.WishListUseCase

val TrackingServiceDefinition = { it: Scope, parametersHolder: ParametersHolder -> WishListUseCase(wishListRepository=it.get(WishListRepository::class, null, null) as WishListRepository) }
