/*
 * Builds TrackingChangeReporter from AdjustTracker then FirebaseTracker, both resolved unqualified
 * from the calling Koin scope. TrackingTogglerDefinition takes the same two trackers in the
 * opposite order.
 */
package di

import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking2.TrackingChangeReporter

internal object TrackingChangeReporterDefinition : (Scope, ParametersHolder) -> TrackingChangeReporter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackingChangeReporter {
        return TrackingChangeReporter(
            scope.get<AdjustTracker>(null, null),
            scope.get<FirebaseTracker>(null, null)
        )
    }
}
