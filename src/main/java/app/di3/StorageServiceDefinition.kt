/*
 * Builds a FirebaseTracker for Koin from the one dependency its constructor declares, resolved
 * unqualified from the scope.
 */
package app.di3

import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageServiceDefinition : Function2<Scope, ParametersHolder, FirebaseTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseTracker {
        return FirebaseTracker(scope.get()) // as UserPreferences
    }
}
