/*
 * Creates a new EnvironmentChooserSharedViewModel with no dependencies on each invocation. Any
 * sharing of one instance comes only from the definition kind or scope it is registered under.
 */
package di

import de.quatadex.app.presentation.ui.environments.EnvironmentChooserSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentChooserSharedViewModelDefinition :
    (Scope, ParametersHolder) -> EnvironmentChooserSharedViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnvironmentChooserSharedViewModel {
        return EnvironmentChooserSharedViewModel()
    }
}
