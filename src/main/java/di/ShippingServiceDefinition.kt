/*
 * Builds ShippingService around the FirebaseTracker resolved unqualified from the calling Koin
 * scope. Call-site parameters passed to this definition are not read.
 */
package di

import app.usecases.account.ShippingService
import app.analytics.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShippingServiceDefinition : (Scope, ParametersHolder) -> ShippingService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ShippingService {
        return ShippingService(
            scope.get<FirebaseTracker>(null, null)
        )
    }
}
