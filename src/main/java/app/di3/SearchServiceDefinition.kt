/*
 * Builds a TrackerHolder for Koin from one dependency resolved by its constructor parameter type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.TrackerHolder

internal object SearchServiceDefinition : Function2<Scope, ParametersHolder, TrackerHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackerHolder {
        return TrackerHolder(scope.get())
    }
}
