/*
 * Builds an AdjustTracker for Koin from one dependency resolved by its constructor parameter type.
 */
package app.di3

import app.analytics.AdjustTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactServiceDefinition : Function2<Scope, ParametersHolder, AdjustTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AdjustTracker {
        return AdjustTracker(scope.get())
    }
}
