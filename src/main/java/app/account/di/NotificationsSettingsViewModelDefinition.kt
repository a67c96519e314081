package app.account.di

import app.init.TrackConsentOfNotificationsUseCase
import de.quatadex.app.features.account.setting.notifications.NotificationsSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object NotificationsSettingsViewModelDefinition : Function2<Scope, ParametersHolder, NotificationsSettingsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NotificationsSettingsViewModel = NotificationsSettingsViewModel(
        scope.get<TrackConsentOfNotificationsUseCase>()
    )
}
