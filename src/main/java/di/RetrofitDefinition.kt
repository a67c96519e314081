/*
 * Builds a Retrofit instance from the qualified base URL, the unqualified OkHttpClient and a Moshi
 * JSON converter, all taken from the calling Koin scope.
 */
package di

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitDefinition : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        return Retrofit.Builder().apply {
            // named("BaseUrl") yields a StringQualifier, so this resolves the same String binding
            // that RetrofitWithCallAdapterDefinition requests.
            baseUrl(scope.get<String>(named("BaseUrl"), null))
            client(scope.get<OkHttpClient>(null, null))
            addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>(null, null)))
        }.build()
    }
}
