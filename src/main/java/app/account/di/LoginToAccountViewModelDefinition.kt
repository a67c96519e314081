/*
 * Koin factory for the login view model. It combines the caller's navigation arguments with nine
 * scope dependencies covering customer, login, shipping, garage, cart, user flags and resources.
 */
package app.account.di

import app.cart.usecases.ClearCartUseCase
import app.cart.usecases.ObserveCartUseCase
import app.usecases.UserFlagUseCase
import app.usecases.UserStatusUseCase
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.PrepareGarageUseCase
import app.usecases.account.ShippingService
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import de.quatadex.app.features.account.login.LoginToAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.AuthService
import resources.ResourceProvider

/**
 * The first injection parameter must be a LoginToAccountNavArgs;
 * the other arguments come from the scope in the order the constructor declares them.
 */
object LoginToAccountViewModelDefinition : Function2<Scope, ParametersHolder, LoginToAccountViewModel> {
    /**
     * component1 reads the first injected parameter, so the call fails when the caller passes no
     * parameter or passes a value of another type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LoginToAccountViewModel = LoginToAccountViewModel(
        parameters.component1<LoginToAccountNavArgs>(),
        scope.get<GetCurrentCustomerUseCase>(),
        scope.get<UserStatusUseCase>(),
        scope.get<AuthService>(),
        scope.get<ShippingService>(),
        scope.get<PrepareGarageUseCase>(),
        scope.get<ClearCartUseCase>(),
        scope.get<ObserveCartUseCase>(),
        scope.get<UserFlagUseCase>(),
        scope.get<ResourceProvider>()
    )
}
