package app.account.di

import de.quatadex.app.features.account.privacy.PrivacyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the privacy screen's view model; the tracking use cases come from the scope.
 */
object PrivacyViewModelDefinition : Function2<Scope, ParametersHolder, PrivacyViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PrivacyViewModel = PrivacyViewModel(scope.get(), scope.get(), scope.get())
}
