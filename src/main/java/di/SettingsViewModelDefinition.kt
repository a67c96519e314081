/*
 * Builds SettingsViewModel with the AppSettingsStore from the calling Koin scope, the same store
 * type that CarDataRepositoryDefinition and SplashScreenViewModelDefinition request.
 */
package di

import repository.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cart.tracking.SettingsViewModel

internal object SettingsViewModelDefinition : (Scope, ParametersHolder) -> SettingsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SettingsViewModel {
        return SettingsViewModel(
            scope.get<AppSettingsStore>(null, null)
        )
    }
}
