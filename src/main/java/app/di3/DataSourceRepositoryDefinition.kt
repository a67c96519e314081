/*
 * Builds RemoveDiscountFromCartUseCase for Koin, resolving its two constructor arguments from the
 * scope by their declared types; the parameters holder goes unused.
 */
package app.di3

import app.cart.usecases.RemoveDiscountFromCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSourceRepositoryDefinition :
    Function2<Scope, ParametersHolder, RemoveDiscountFromCartUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RemoveDiscountFromCartUseCase {
        return RemoveDiscountFromCartUseCase(scope.get(), scope.get())
    }
}
