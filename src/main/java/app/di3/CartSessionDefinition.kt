/*
 * Builds TrackRemoveCartItem with the Adjust and Firebase trackers and GetProductUseCase, each
 * resolved by type without qualifier from the calling scope. Whether these instances are shared
 * depends on how those types are registered.
 */
package app.di3

import app.tracking.cart.TrackRemoveCartItem
import app.usecases.GetProductUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker

val CartSessionDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    TrackRemoveCartItem(
        trackerAdjust = it.get(AdjustTracker::class, null, null) as AdjustTracker,
        trackerFirebase = it.get(FirebaseTracker::class, null, null) as FirebaseTracker,
        getProductUseCase = it.get(GetProductUseCase::class, null, null) as GetProductUseCase
    )
}
