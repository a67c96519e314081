/*
 * Builds GarageEntryPrefs for Koin from one scope dependency chosen by its constructor parameter
 * type.
 */
package app.di3

import app.domain.garage.GarageEntryPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleServiceDefinition : Function2<Scope, ParametersHolder, GarageEntryPrefs> {
    override fun invoke(scope: Scope, params: ParametersHolder): GarageEntryPrefs {
        return GarageEntryPrefs(scope.get())
    }
}
