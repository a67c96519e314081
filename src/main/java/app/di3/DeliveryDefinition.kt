/*
 * Wraps the unqualified FirebaseTracker binding in a TrackerHolder; the lambda resolves it afresh
 * on every call.
 */
package app.di3

import app.tracking.TrackerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.FirebaseTracker

val DeliveryDefinition = { it: Scope, parametersHolder: ParametersHolder -> TrackerHolder(trackerFireBase=it.get(FirebaseTracker::class, null, null) as FirebaseTracker) }
