/*
 * Builds TrackLoginUseCase with the FirebaseTracker binding, fetched from the scope by class
 * without qualifier or parameters each time the definition runs.
 */
package app.di3

import app.usecases.account.TrackLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.FirebaseTracker

val VatCalculatorDefinition =
    { it: Scope, parametersHolder: ParametersHolder ->
        TrackLoginUseCase(
            firebaseTracker = it.get(
                FirebaseTracker::class,
                null,
                null
            ) as FirebaseTracker
        )
    }
