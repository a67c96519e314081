/*
 * Builds TrackContactUsButtonUseCase with two trackers, Firebase and Adjust, from the scope; the
 * FAQ and warranty button definitions resolve the same pair.
 */
package app.di3

import app.usecases.account.TrackContactUsButtonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackContactUsButtonUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TrackContactUsButtonUseCase(
        firebaseTracker = scope.get(),
        adjustTracker = scope.get(),
    )

}
