/*
 * Builds TrackWarrantyButtonUseCase with the same two tracker lookups as the other button tracking
 * definitions; Koin throws if either tracker is missing.
 */
package app.di3

import app.usecases.account.TrackWarrantyButtonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackWarrantyButtonUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TrackWarrantyButtonUseCase(
        firebaseTracker = scope.get(),
        adjustTracker = scope.get(),
    )

}
