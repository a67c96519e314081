/*
 * Builds AppInitializer from UserPreferences, the Android Context and Secrets, each resolved
 * unqualified from the calling Koin scope. If any of these bindings is absent, Koin throws before
 * the constructor runs.
 */
package di

import android.content.Context
import de.quatadex.app.secrets.Secrets
import repository.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.init.AppInitializer

internal object AppInitializerDefinition : (Scope, ParametersHolder) -> AppInitializer {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppInitializer {
        return AppInitializer(
            scope.get<UserPreferences>(null, null),
            scope.get<Context>(null, null),
            scope.get<Secrets>(null, null)
        )
    }
}
