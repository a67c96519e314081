/*
 * Builds SelectedCarPrefs for Koin from one scope dependency chosen by its constructor parameter
 * type.
 */
package app.di3

import app.domain.garage.SelectedCarPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalCacheDefinition : Function2<Scope, ParametersHolder, SelectedCarPrefs> {
    override fun invoke(scope: Scope, params: ParametersHolder): SelectedCarPrefs {
        return SelectedCarPrefs(scope.get())
    }
}
