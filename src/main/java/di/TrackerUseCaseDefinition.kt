/*
 * Builds TrackerUseCase with the scope's FirebaseTracker. Koin throws at this lookup if no
 * unqualified FirebaseTracker is registered.
 */
package di

import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecases.TrackerUseCase

internal object TrackerUseCaseDefinition : (Scope, ParametersHolder) -> TrackerUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackerUseCase {
        return TrackerUseCase(
            scope.get<FirebaseTracker>(null, null)
        )
    }
}
