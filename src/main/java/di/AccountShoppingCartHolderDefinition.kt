/*
 * Builds the ShoppingCartHolder from the account use-case package. It hands that holder the
 * CartRepository resolved unqualified from the calling Koin scope, and call-site parameters are
 * ignored.
 */
package di

import app.usecases.account.ShoppingCartHolder
import repository.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountShoppingCartHolderDefinition : (Scope, ParametersHolder) -> ShoppingCartHolder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShoppingCartHolder {
        return ShoppingCartHolder(
            scope.get<CartRepository>(null, null)
        )
    }
}
