/*
 * Builds TrackConsentOfNotificationsUseCase for Koin. An explicit type argument pins the first
 * argument to ExponeaTracker, while the other three are resolved by their inferred parameter
 * types.
 */
package app.di3

import app.analytics.ExponeaTracker
import app.init.TrackConsentOfNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartUseCaseDefinition : Function2<Scope, ParametersHolder, TrackConsentOfNotificationsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrackConsentOfNotificationsUseCase {
        return TrackConsentOfNotificationsUseCase(
            scope.get<ExponeaTracker>(), // as AnalyticsTracker
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
