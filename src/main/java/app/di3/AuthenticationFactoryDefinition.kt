/*
 * Creates the CarsApi Retrofit service from the default, unqualified Retrofit in the Koin scope,
 * and the parameters holder is unused.
 */
package app.di3

import api.CarsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AuthenticationFactoryDefinition : Function2<Scope, ParametersHolder, CarsApi> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        scope.get<Retrofit>().create(CarsApi::class.java)
}
