/*
 * Builds ObserveCartUseCase from ErrorParser, CartRepository and
 * UpdateLastSeenProductsWithDiscountUseCase, all from the calling scope. Resolving this use case
 * therefore also resolves the last-seen use case and its own dependencies.
 */
package di

import app.cart.usecases.ObserveCartUseCase
import repository.CartRepository
import errors.ErrorParser
import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCartUseCaseDefinition : (Scope, ParametersHolder) -> ObserveCartUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ObserveCartUseCase {
        return ObserveCartUseCase(
            scope.get<ErrorParser>(null, null),
            scope.get<CartRepository>(null, null),
            scope.get<UpdateLastSeenProductsWithDiscountUseCase>(null, null)
        )
    }
}
