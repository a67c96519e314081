package app.di3

import analytics.AnalyticsTracker
import app.tracking.cart.TrackCartItemEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.FirebaseTracker

/**
 * Resolves FirebaseTracker but casts to AnalyticsTracker; this throws ClassCastException unless
 * FirebaseTracker implements AnalyticsTracker.
 */
val ProductListUseCaseDefinition =
    { it: Scope, parametersHolder: ParametersHolder ->
        TrackCartItemEventsUseCase(
            // the Firebase tracker is handed over as the generic analytics tracker
            trackerFirebase = it.get(
                FirebaseTracker::class,
                null,
                null
            ) as AnalyticsTracker
        )
    }
