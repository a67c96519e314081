/*
 * Builds a CartTracker from four analytics trackers (Firebase, Adjust, Exponea, Facebook), each
 * fetched from the calling scope by class with no qualifier and no parameters. A missing binding
 * for any of them makes the whole construction fail, since each get throws before CartTracker is
 * created.
 */
package app.di3

import app.tracking2.CartTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker

val ProductFilterDefinition =
    { it: Scope, parametersHolder: ParametersHolder ->
        CartTracker(
            trackerFireBase = it.get(
                FirebaseTracker::class,
                null,
                null
            ) as FirebaseTracker,
            trackerAdjust = it.get(
                AdjustTracker::class,
                null,
                null
            ) as AdjustTracker,
            trackerExponea = it.get(
                ExponeaTracker::class,
                null,
                null
            ) as ExponeaTracker,
            trackerFacebook = it.get(
                FacebookTracker::class,
                null,
                null
            ) as FacebookTracker
        )
    }
