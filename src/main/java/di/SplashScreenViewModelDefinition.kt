/*
 * Builds SplashScreenViewModel from six collaborators resolved from the calling Koin scope, in
 * constructor order: TokenRepository, AppSettingsStore, UpdateLogic, ShippingRepository,
 * CustomerRepository and RemoteConfig. When UpdateLogic comes from GarageActionsDefinition, the
 * selected id it carries is read at that resolution, not later.
 */
package di

import de.quatadex.app.presentation.ui.splash.SplashScreenViewModel
import repository.AppSettingsStore
import repository.CustomerRepository
import repository.ShippingRepository
import repository.TokenRepository
import update.UpdateLogic
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remoteconfig.RemoteConfig

internal object SplashScreenViewModelDefinition : (Scope, ParametersHolder) -> SplashScreenViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SplashScreenViewModel {
        return SplashScreenViewModel(
            scope.get<TokenRepository>(null, null),
            scope.get<AppSettingsStore>(null, null),
            scope.get<UpdateLogic>(null, null),
            scope.get<ShippingRepository>(null, null),
            scope.get<CustomerRepository>(null, null),
            scope.get<RemoteConfig>(null, null)
        )
    }
}
