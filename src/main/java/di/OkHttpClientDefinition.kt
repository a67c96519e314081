/*
 * Builds an OkHttpClient with 30 s connect and read timeouts and only the environment header
 * interceptor. Without a callTimeout or an authenticator, OkHttp's defaults leave calls unbounded
 * overall and 401 responses unretried.
 */
package di

import java.util.concurrent.TimeUnit
import app.network.EnvironmentHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OkHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            addInterceptor(scope.get<EnvironmentHeaderInterceptor>(null, null))
        }.build()
    }
}
