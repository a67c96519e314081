/*
 * Koin definition that turns the unqualified Retrofit from the scope into a ProductApi client.
 */
package app.di3

import api.ProductApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * A Function2 object, so a module can pass it wherever a definition lambda goes.
 */
object ProductApiDefinition : Function2<Scope, ParametersHolder, ProductApi> {
    /**
     * Builds ProductApi from the unqualified Retrofit.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>().create(ProductApi::class.java)
}
