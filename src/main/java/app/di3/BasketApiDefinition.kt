/*
 * Koin definition creating the ProductRemoteSource interface from the unqualified Retrofit single,
 * so its calls use that Retrofit's configuration.
 */
package app.di3

import api.ProductRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val BasketApiDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    (it.get(
        Retrofit::class,
        null,
        null
    ) as Retrofit).create(
        ProductRemoteSource::class.java
    )
}
