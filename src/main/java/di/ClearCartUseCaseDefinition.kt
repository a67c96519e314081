/*
 * Builds ClearCartUseCase around the CartRepository resolved from the calling Koin scope. Every
 * invocation of this factory constructs a new use case.
 */
package di

import app.cart.usecases.ClearCartUseCase
import repository.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearCartUseCaseDefinition : (Scope, ParametersHolder) -> ClearCartUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClearCartUseCase {
        return ClearCartUseCase(
            scope.get<CartRepository>(null, null)
        )
    }
}
