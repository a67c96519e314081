/*
 * Builds an AuthRepositoryImpl for Koin on each invoke, taking its shared preferences, auth API
 * and error parser from the requesting scope.
 */
package app.di3

import app.data.auth.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = AuthRepositoryImpl(
        sharedPref = scope.get(),
        authApi = scope.get(),
        errorParser = scope.get(),
    )

}
