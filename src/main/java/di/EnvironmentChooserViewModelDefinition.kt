/*
 * Builds EnvironmentChooserViewModel with EnvironmentSwitcher first and EnvironmentAccess second,
 * both resolved unqualified from the calling Koin scope. A missing binding for either makes Koin
 * throw before the view model exists.
 */
package di

import de.quatadex.app.presentation.ui.environments.EnvironmentChooserViewModel
import app.environment.EnvironmentAccess
import app.environment.EnvironmentSwitcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentChooserViewModelDefinition : (Scope, ParametersHolder) -> EnvironmentChooserViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnvironmentChooserViewModel {
        return EnvironmentChooserViewModel(
            scope.get<EnvironmentSwitcher>(null, null),
            scope.get<EnvironmentAccess>(null, null)
        )
    }
}
