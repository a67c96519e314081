/*
 * Builds an ExponeaTracker for Koin from the single dependency its constructor declares, resolved
 * unqualified.
 */
package app.di3

import app.analytics.ExponeaTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TyreServiceDefinition : Function2<Scope, ParametersHolder, ExponeaTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExponeaTracker {
        return ExponeaTracker(scope.get()) // as UserPreferences
    }
}
