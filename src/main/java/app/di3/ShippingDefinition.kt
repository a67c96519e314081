/*
 * Builds TrackingDependencies from the FirebaseTracker and FilterRepository bindings, each looked
 * up by type with no qualifier in the scope passed to the lambda.
 */
package app.di3

import app.tracking.TrackingDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.FilterRepository
import app.analytics.FirebaseTracker

val ShippingDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    TrackingDependencies(
        trackerFireBase = it.get(FirebaseTracker::class, null, null) as FirebaseTracker,
        filterRepository = it.get(FilterRepository::class, null, null) as FilterRepository
    )
}
