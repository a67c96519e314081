package app.account.di

import de.quatadex.app.features.account.setting.SettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.GetUserIdUseCase

/**
 * Koin definition that ignores the passed parameters and only resolves GetUserIdUseCase from the
 * scope.
 */
object SettingViewModelDefinition : Function2<Scope, ParametersHolder, SettingViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SettingViewModel = SettingViewModel(scope.get<GetUserIdUseCase>())
}
