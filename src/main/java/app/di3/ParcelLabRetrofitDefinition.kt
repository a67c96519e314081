/*
 * Builds a separate Retrofit with its own OkHttp client. It uses the current environment's
 * parcelLabURL as base URL and a Moshi converter that writes nulls.
 */
package app.di3

import app.environment.CurrentEnvironmentProvider
import app.network.ParcelLabHostInterceptor
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object ParcelLabRetrofitDefinition :
    Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit {
        val client = OkHttpClient
            .Builder().apply {
                // The interceptor gets its constructor argument from the scope and runs on every
                // request made through this client.
                addInterceptor(ParcelLabHostInterceptor(scope.get()))
            }.apply {
                interceptors()
            }
            .build()

        // The base URL is read once, at the moment this definition runs.
        val retrofitBuilder =
            Retrofit.Builder().apply { baseUrl(scope.get<CurrentEnvironmentProvider>().getCurrentEnvironment().parcelLabURL) }
                .client(client)
                .apply {
                    val moshi = MoshiConverterFactory.create(scope.get<Moshi>())
                    // Null properties are written as JSON null instead of being left out of the
                    // body.
                    val moshiConverter = moshi.withNullSerialization()
                    addConverterFactory(moshiConverter)
                }

        return retrofitBuilder.build()
    }
}
