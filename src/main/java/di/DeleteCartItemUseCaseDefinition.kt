/*
 * Builds DeleteCartItemUseCase from CartRepository then ErrorParser, the reverse of the order
 * AddDiscountToCartUseCase takes them. Both come unqualified from the calling Koin scope.
 */
package di

import repository.CartRepository
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecases.DeleteCartItemUseCase

internal object DeleteCartItemUseCaseDefinition : (Scope, ParametersHolder) -> DeleteCartItemUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeleteCartItemUseCase {
        return DeleteCartItemUseCase(
            scope.get<CartRepository>(null, null),
            scope.get<ErrorParser>(null, null)
        )
    }
}
