/*
 * Builds a LastSeenProductsHolder over the last seen products repository resolved from the scope,
 * making a new holder on every invoke.
 */
package app.di3

import app.lastseen.LastSeenProductsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LastSeenProductsHolderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LastSeenProductsHolder(
        lastSeenProductsRepository = scope.get(),
    )

}
