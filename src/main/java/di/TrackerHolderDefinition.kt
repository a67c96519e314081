/*
 * Builds TrackerHolder around the FirebaseTracker resolved unqualified from the calling Koin
 * scope. Each invocation returns a new holder.
 */
package di

import app.usecases.account.TrackerHolder
import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackerHolderDefinition : (Scope, ParametersHolder) -> TrackerHolder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackerHolder {
        return TrackerHolder(
            scope.get<FirebaseTracker>(null, null)
        )
    }
}
