/*
 * Builds a FacebookTracker from the unqualified UserPreferences and AppInitializer bindings; Koin
 * resolves both on each invocation, and a missing binding makes get throw.
 */
package app.di3

import app.init.AppInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserPreferences
import app.analytics.FacebookTracker

val CartRepositoryDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    FacebookTracker(
        sharedPrefDataSource = it.get(UserPreferences::class, null, null) as UserPreferences,
        initializeFacebookSdkUseCase = it.get(AppInitializer::class, null, null) as AppInitializer,
    )
}
