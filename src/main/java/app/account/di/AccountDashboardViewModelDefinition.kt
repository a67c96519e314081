/*
 * Koin factory that builds the account dashboard's view model from lookups in the scope.
 */
package app.account.di

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.ShoppingCartHolder
import de.quatadex.app.features.account.dashboard.AccountDashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.DeleteLocaleWishlistUseCase
import usecases.GatekeeperCache
import usecases.ScreenState

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object AccountDashboardViewModelDefinition : Function2<Scope, ParametersHolder, AccountDashboardViewModel> {
    /**
     * GatekeeperCache is fetched with getOrNull, so the view model gets null when the scope has no
     * such definition; every other dependency that is missing makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AccountDashboardViewModel = AccountDashboardViewModel(
        scope.get<GetCurrentCustomerUseCase>(),
        scope.get<DeleteLocaleWishlistUseCase>(),
        scope.get<ScreenState>(),
        scope.get<ShoppingCartHolder>(),
        scope.getOrNull<GatekeeperCache>()
    )
}
