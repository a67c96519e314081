/*
 * Builds an EventBus whose context is resolved from the calling Koin scope.
 */
package app.di3

import app.events.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EventBus(
        context = scope.get(),
    )

}
