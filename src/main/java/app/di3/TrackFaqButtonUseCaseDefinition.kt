/*
 * Builds TrackFaqButtonUseCase from the firebaseTracker and adjustTracker, resolved by type from
 * the calling scope, making one new instance per invoke.
 */
package app.di3

import app.usecases.account.TrackFaqButtonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackFaqButtonUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TrackFaqButtonUseCase(
        firebaseTracker = scope.get(),
        adjustTracker = scope.get(),
    )

}
