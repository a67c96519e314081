/*
 * Builds AppPreferencesImpl for Koin from whatever prefs type the scope resolves, so that binding
 * must exist before this runs.
 */
package app.di3

import app.data.repository.AppPreferencesImpl
import mn.a_2
import org.koin.core.scope.Scope

object AppPreferencesDefinition : Function2<Scope, a_2, AppPreferencesImpl> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): AppPreferencesImpl {
        return AppPreferencesImpl(
            prefs = scope.get(),
        )
    }
}
