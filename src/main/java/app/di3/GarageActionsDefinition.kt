/*
 * Supplies GarageActions for Koin by casting the Android Application itself, so no new object is
 * created on each call.
 */
package app.di3

import app.common.ui.GarageActions
import mn.a_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

object GarageActionsDefinition : Function2<Scope, a_2, GarageActions> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GarageActions {
        // The Application class must implement GarageActions, otherwise this cast throws
        // ClassCastException.
        return scope.androidApplication() as GarageActions
    }
}
