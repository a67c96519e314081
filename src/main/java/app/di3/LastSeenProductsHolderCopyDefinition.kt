/*
 * Builds a LastSeenProductsHolderCopy over the scope's last seen products repository, the same way
 * the LastSeenProductsHolder definition builds its holder.
 */
package app.di3

import app.lastseen.LastSeenProductsHolderCopy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LastSeenProductsHolderCopyDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LastSeenProductsHolderCopy(
        lastSeenProductsRepository = scope.get(),
    )

}
