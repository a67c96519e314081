/*
 * Creates AuthApi from the Retrofit registered under the "Authentication" qualifier rather than
 * the default one, and Koin throws if no such definition exists.
 */
package app.di3

import api.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AuthenticationApiDefinition : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthApi {
        return scope.get<Retrofit>(named("Authentication")).create(AuthApi::class.java)
    }
}
