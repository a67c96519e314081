/*
 * Builds a CustomerTrackingHelper for Koin from the one dependency its constructor asks for,
 * resolved unqualified from the scope.
 */
package app.di3

import app.init.CustomerTrackingHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryMapperDefinition :
    Function2<Scope, ParametersHolder, CustomerTrackingHelper> {
    override fun invoke(scope: Scope, params: ParametersHolder): CustomerTrackingHelper {
        return CustomerTrackingHelper(scope.get())
    }
}
