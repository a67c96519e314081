/*
 * Builds app.usecases.ShoppingCartHolder, a different type from the account-package holder of the
 * same name, using the CartRepository from the calling scope.
 */
package di

import repository.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecases.ShoppingCartHolder

internal object ShoppingCartHolderDefinition : (Scope, ParametersHolder) -> ShoppingCartHolder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShoppingCartHolder {
        return ShoppingCartHolder(
            scope.get<CartRepository>(null, null)
        )
    }
}
