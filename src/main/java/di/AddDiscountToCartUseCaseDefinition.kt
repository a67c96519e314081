/*
 * Builds AddDiscountToCartUseCase from the scope's ErrorParser and CartRepository, passed
 * positionally in that constructor order. Both lookups use no qualifier, so each type's default
 * binding is taken.
 */
package di

import app.cart.usecases.AddDiscountToCartUseCase
import repository.CartRepository
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddDiscountToCartUseCaseDefinition : (Scope, ParametersHolder) -> AddDiscountToCartUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddDiscountToCartUseCase {
        return AddDiscountToCartUseCase(
            scope.get<ErrorParser>(null, null),
            scope.get<CartRepository>(null, null)
        )
    }
}
