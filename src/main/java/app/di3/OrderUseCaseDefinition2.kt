/*
 * Builds TrackCheckoutStartedUseCase from the Adjust, Firebase, Facebook and Exponea trackers plus
 * ObserveCartUseCase, each resolved by type with no qualifier and cast to its declared type.
 */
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
 * The named arguments bind each tracker to its own slot, so reordering the get calls cannot swap
 * trackers.
 */
val OrderUseCaseDefinition2 = { it: Scope, parametersHolder: ParametersHolder ->
    TrackCheckoutStartedUseCase(
        trackerAdjust = it.get(AdjustTracker::class, null, null) as AdjustTracker,
        trackerFirebase = it.get(FirebaseTracker::class, null, null) as FirebaseTracker,
        trackerFacebook = it.get(FacebookTracker::class, null, null) as FacebookTracker,
        trackerExponea = it.get(ExponeaTracker::class, null, null) as ExponeaTracker,
        observeShoppingCartUseCase = it.get(ObserveCartUseCase::class, null, null) as ObserveCartUseCase
    )
}
