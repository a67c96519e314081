/*
 * Builds TrackingToggler from four trackers resolved from the calling Koin scope, passed as
 * FirebaseTracker, AdjustTracker, ExponeaTracker, then FacebookTracker. If any of the four lacks
 * an unqualified binding, Koin throws before construction.
 */
package di

import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking2.TrackingToggler

internal object TrackingTogglerDefinition : (Scope, ParametersHolder) -> TrackingToggler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TrackingToggler {
        return TrackingToggler(
            scope.get<FirebaseTracker>(null, null),
            scope.get<AdjustTracker>(null, null),
            scope.get<ExponeaTracker>(null, null),
            scope.get<FacebookTracker>(null, null)
        )
    }
}
