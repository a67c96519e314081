/*
 * Builds AccountTrackingUseCase around the FirebaseTracker resolved from the calling Koin scope.
 * Resolution throws if no unqualified FirebaseTracker definition is registered.
 */
package di

import account.AccountTrackingUseCase
import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountTrackingUseCaseDefinition : (Scope, ParametersHolder) -> AccountTrackingUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountTrackingUseCase {
        return AccountTrackingUseCase(
            scope.get<FirebaseTracker>(null, null)
        )
    }
}
