/*
 * Builds Secrets from the application's package name. androidApplication() throws if Koin was
 * started without an Android context.
 */
package di

import de.quatadex.app.secrets.Secrets
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecretsDefinition : (Scope, ParametersHolder) -> Secrets {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Secrets {
        return Secrets(scope.androidApplication().packageName)
    }
}
