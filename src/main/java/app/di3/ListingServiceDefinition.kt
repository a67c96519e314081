/*
 * Builds a FirebaseTrackerHolder for Koin, passing it the unqualified scope definition that
 * matches its single constructor parameter type.
 */
package app.di3

import app.domain.garage.FirebaseTrackerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListingServiceDefinition : Function2<Scope, ParametersHolder, FirebaseTrackerHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseTrackerHolder {
        return FirebaseTrackerHolder(scope.get())
    }
}
