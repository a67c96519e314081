/*
 * Builds UpdateAmountForProductInCartUseCase for Koin, filling both constructor parameters from
 * the scope by their declared types; parameters passed at resolution are ignored.
 */
package app.di3

import app.cart.usecases.UpdateAmountForProductInCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreSyncDefinition :
    Function2<Scope, ParametersHolder, UpdateAmountForProductInCartUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateAmountForProductInCartUseCase {
        return UpdateAmountForProductInCartUseCase(scope.get(), scope.get())
    }
}
