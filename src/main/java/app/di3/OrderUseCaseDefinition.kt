/*
 * Builds TrackAddOrRemoveCartItemToWishlistUseCase for Koin. FirebaseTracker goes first, the
 * ExponeaTracker resolved earlier goes second, and three more arguments follow by inferred type.
 */
package app.di3

import app.analytics.ExponeaTracker
import app.analytics.FirebaseTracker
import app.tracking.cart.TrackAddOrRemoveCartItemToWishlistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderUseCaseDefinition :
    Function2<Scope, ParametersHolder, TrackAddOrRemoveCartItemToWishlistUseCase> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): TrackAddOrRemoveCartItemToWishlistUseCase {
        // the Exponea tracker is resolved before the other dependencies
        val exponeaTracker = scope.get<ExponeaTracker>()
        // The constructor fixes the argument order, whatever order the dependencies were resolved
        // in above.
        return TrackAddOrRemoveCartItemToWishlistUseCase(
            scope.get<FirebaseTracker>(),
            exponeaTracker,
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
