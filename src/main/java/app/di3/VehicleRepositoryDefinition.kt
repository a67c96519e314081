/*
 * Creates CarIdPrefs on top of the unqualified UserPreferences binding, which Koin must be able to
 * resolve from this scope.
 */
package app.di3

import app.domain.garage.CarIdPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserPreferences

val VehicleRepositoryDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    CarIdPrefs(
        sharedPrefDataSource = it.get(UserPreferences::class, null, null) as UserPreferences,
    )
}
