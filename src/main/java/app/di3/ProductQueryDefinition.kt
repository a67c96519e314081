/*
 * Bundles four trackers into one AnalyticsTrackers for Koin. Each is fetched by explicit type, so
 * the constructor positions get FirebaseTracker, AdjustTracker, FacebookTracker and ExponeaTracker
 * in that order.
 */
package app.di3

import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import app.usecase.AnalyticsTrackers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductQueryDefinition : ((Scope, ParametersHolder) -> AnalyticsTrackers) {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTrackers {
        return AnalyticsTrackers(
            scope.get<FirebaseTracker>(),
            scope.get<AdjustTracker>(),
            scope.get<FacebookTracker>(),
            scope.get<ExponeaTracker>()
        )
    }
}
