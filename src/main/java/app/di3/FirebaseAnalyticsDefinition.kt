/*
 * Supplies the FirebaseAnalytics instance for the Context bound in Koin; getInstance hands back a
 * process-wide singleton, so repeated calls reuse it.
 */
package app.di3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FirebaseAnalyticsDefinition =
    { it: Scope, parametersHolder: ParametersHolder ->
        FirebaseAnalytics.getInstance(
            it.get(
                Context::class,
                null,
                null
            ) as Context
        )
    }
