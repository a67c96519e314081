package app.account.di

import app.usecases.account.GetSettingsUseCase
import de.quatadex.app.features.account.setting.SettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that ignores the passed parameters and only resolves GetSettingsUseCase from the
 * scope.
 */
object SettingViewModelDefinition : Function2<Scope, ParametersHolder, SettingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SettingViewModel = SettingViewModel(scope.get<GetSettingsUseCase>())
}
