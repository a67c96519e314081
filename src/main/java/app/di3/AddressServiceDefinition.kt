/*
 * Builds a TrackCouponUseCase for Koin. It resolves FirebaseTracker and AdjustTracker from the
 * scope and passes them in that order, and the explicit type arguments decide which tracker fills
 * each slot.
 */
package app.di3

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker
import app.tracking.cart.TrackCouponUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressServiceDefinition : Function2<Scope, ParametersHolder, TrackCouponUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackCouponUseCase {
        return TrackCouponUseCase(
            scope.get<FirebaseTracker>(), // as AnalyticsTracker
            scope.get<AdjustTracker>() // as AnalyticsTracker
        )
    }
}
