/*
 * Koin definition that turns the unqualified Retrofit from the scope into a CustomerApi client.
 */
package app.di3

import app.network.CustomerApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Implements Function2 of Scope and ParametersHolder, the shape of a Koin definition.
 */
object CustomerApiDefinition : Function2<Scope, ParametersHolder, CustomerApi> {
    /**
     * Builds CustomerApi from the unqualified Retrofit.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>().create(CustomerApi::class.java)
}
