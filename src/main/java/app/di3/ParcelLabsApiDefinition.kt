/*
 * Creates ParcelApi from the Retrofit registered under the "ParcelLabs" qualifier, so its calls
 * use that Retrofit's client and base URL.
 */
package app.di3

import api.ParcelApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ParcelLabsApiDefinition : Function2<Scope, ParametersHolder, ParcelApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ParcelApi {
        return scope.get<Retrofit>(named("ParcelLabs")).create(ParcelApi::class.java)
    }
}
