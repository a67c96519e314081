/*
 * Builds the same Retrofit setup as RetrofitDefinition (base URL, OkHttpClient and Moshi
 * converter) and adds RxErrorHandlingCallAdapterFactory constructed with the scope's ErrorParser.
 */
package di

import app.retrofit.calladapters.RxErrorHandlingCallAdapterFactory
import com.squareup.moshi.Moshi
import errors.ErrorParser
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitWithCallAdapterDefinition : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        return Retrofit.Builder().apply {
            // StringQualifier("BaseUrl") equals named("BaseUrl"), so both Retrofit definitions
            // read one base URL binding.
            baseUrl(scope.get<String>(StringQualifier("BaseUrl"), null))
            client(scope.get<OkHttpClient>(null, null))
            addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>(null, null)))
            // Retrofit asks added call adapter factories before its built-in defaults, so this one
            // adapts any return type it supports.
            addCallAdapterFactory(RxErrorHandlingCallAdapterFactory(scope.get<ErrorParser>(null, null)))
        }.build()
    }
}
