package app.di3

import app.tracking.cart.TrackCheckoutStartedUseCase
import app.cart.usecases.ObserveCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker

/**
 * Builds TrackCheckoutStartedUseCase from four trackers and ObserveCartUseCase. All five must be
 * registered without a qualifier, or resolution fails when this definition runs.
 */
val OrderUseCaseDefinition2 = { it: Scope, parametersHolder: ParametersHolder ->
    TrackCheckoutStartedUseCase(
        adjustTracker = it.get(AdjustTracker::class, null, null) as AdjustTracker,
        firebaseTracker = it.get(FirebaseTracker::class, null, null) as FirebaseTracker,
        facebookTracker = it.get(FacebookTracker::class, null, null) as FacebookTracker,
        exponeaTracker = it.get(ExponeaTracker::class, null, null) as ExponeaTracker,
        observeCartUseCase = it.get(ObserveCartUseCase::class, null, null) as ObserveCartUseCase
    )
}
