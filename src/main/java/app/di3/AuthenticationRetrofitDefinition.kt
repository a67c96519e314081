/*
 * Builds a Retrofit for Koin from the scope's "BaseUrl" string, a qualified OkHttp client and the
 * default Moshi instance.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AuthenticationRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = Retrofit.Builder()
        .baseUrl(p1.get<String>(named("BaseUrl")))
        .client(p1.get(named("AuthenticationOkHttpClient")))
        .addConverterFactory(MoshiConverterFactory.create(p1.get()))
        .build()
}
