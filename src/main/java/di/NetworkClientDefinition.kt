/*
 * Builds an OkHttpClient with fixed timeouts, two application interceptors and an authenticator,
 * all resolved from the calling Koin scope.
 */
package di

import java.util.concurrent.TimeUnit
import app.network.EnvironmentHeaderInterceptor
import app.network.TokenInterceptor
import app.network.TokenRefreshAuthenticator
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            // callTimeout caps the whole call at 60 s, including follow-ups the authenticator
            // triggers; the 30 s limits apply per connect or read.
            callTimeout(60, TimeUnit.SECONDS)
            // Application interceptors run in the order added, so EnvironmentHeaderInterceptor
            // sees each request before TokenInterceptor.
            addInterceptor(scope.get<EnvironmentHeaderInterceptor>(null, null))
            addInterceptor(scope.get<TokenInterceptor>(null, null))
            authenticator(scope.get<TokenRefreshAuthenticator>(null, null))
        }.build()
    }
}
